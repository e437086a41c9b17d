// Stand-in for the ffmpeg player library com.tortenia.ffmpegLib (not served): called members
// only, own code. Size of the last picture; 0 while no picture is there.
package com.tortenia.ffmpegLib;

public class ffDecodeFrame {
    public int width;
    public int height;
}
