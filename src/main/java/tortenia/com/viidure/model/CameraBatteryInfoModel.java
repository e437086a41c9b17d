package tortenia.com.viidure.model;

/**
 * Reply of getbatteryinfo; no field of it is read.
 */
public class CameraBatteryInfoModel {
}
