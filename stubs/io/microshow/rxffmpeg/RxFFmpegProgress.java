// Stand-in for RxFFmpeg io.microshow.rxffmpeg (not served): called members only, own code.
// One progress item of a running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    /** RxFFmpegInvoke.STATE_PROGRESS or STATE_CANCEL. */
    public int state;
    /** Percent of the input's duration done (0 when the duration is unknown). */
    public int progress;
    /** Output time reached, in microseconds. */
    public long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
