// Stand-in for the GeneralPlus GPCam SDK class GPINIReader (not served): the tree only constructs it.
package tortenia.com.GPCamLib;

public class GPINIReader {
}
