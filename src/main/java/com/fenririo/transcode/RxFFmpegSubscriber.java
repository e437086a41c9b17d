/*
 * Turns the RxJava progress stream of an FFmpeg run into the listener callbacks that a subclass
 * implements, so a subclass only supplies onFinish, onError, onCancel and onProgress.
 */
package com.fenririo.transcode;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegProgress;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> implements RxFFmpegInvoke.IFFmpegListener {
    public static int
        STATE_PROGRESS = 100,
        STATE_CANCEL = -100;

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onNext(RxFFmpegProgress progress) {
        // Every progress item goes to exactly one of two callbacks, onCancel or onProgress, and
        // the state value decides which.
        if (progress.state == STATE_CANCEL) {
            onCancel();
        } else {
            onProgress(progress.progress, progress.progressTime);
        }
    }
}
