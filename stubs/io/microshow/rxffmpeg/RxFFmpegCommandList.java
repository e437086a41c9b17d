// Stand-in for RxFFmpeg io.microshow.rxffmpeg (not served): called members only, own code.
// The arguments of one ffmpeg command.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList append(String arg) {
        add(arg);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
