// Stand-in for the ijkplayer widget library tv.danmaku.ijk.media.widget (not served): called
// members only, own code. Keeps the options handed to IjkVideoView.setOptions.
package tv.danmaku.ijk.media.widget;

import java.util.LinkedHashMap;
import java.util.Map;

public class IjkMpOptions {

    private final Map<String, String> mPlayerOptions = new LinkedHashMap<>();
    private final Map<String, String> mCodecOptions = new LinkedHashMap<>();

    public static IjkMpOptions defaultOptions() {
        return new IjkMpOptions();
    }

    public void setPlayerOption(String name, long value) {
        mPlayerOptions.put(name, String.valueOf(value));
    }

    public void setPlayerOption(String name, String value) {
        mPlayerOptions.put(name, value);
    }

    public void setCodecOption(String name, String value) {
        mCodecOptions.put(name, value);
    }
}
