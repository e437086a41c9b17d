/*
 * Runs an FFmpeg transcode of one input file into a chosen folder and file name, and passes each
 * stage of the run to a MediaTransListener. A singleton that is created on first use holds the
 * subscriber of the latest run. cancelTransTask disposes that subscriber and then tells the FFmpeg
 * engine to exit. transVideoFile builds the argument array, creates the subscriber and subscribes
 * it to the command's progress stream.
 */
package com.fenririo.transcode;

import java.io.File;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class VideoTransCodeUtils {
    /**
     * Only the most recent run is kept, so starting another run replaces it and cancelTransTask
     * reaches only the latest one.
     */
    private VideoTransSubscriber videoTransSubscriber;

    /**
     * The JVM loads the holder class on the first getInstance call, and its class initialisation
     * rules make that creation lazy and thread-safe.
     */
    private static class VideoTransCodeUtilsHolder{
        private static final VideoTransCodeUtils mInstance = new VideoTransCodeUtils();
    }

    public static VideoTransCodeUtils getInstance(){
        return VideoTransCodeUtilsHolder.mInstance;
    }

    /**
     * Disposing first stops callbacks to the listener, and exit then stops the command itself.
     * When no run has started, only exit is called.
     */
    public void cancelTransTask(){
        if(videoTransSubscriber!=null){
            videoTransSubscriber.dispose();
        }
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * 开始执行视频的转码工作
     * @param orignFilePath
     * @param transSavePath
     * @param transFileName
     * @param mediaTransListener
     */
    public void transVideoFile(final String orignFilePath, final String transSavePath, final String transFileName, final MediaTransListener mediaTransListener){

        // The arguments are the input path, a superfast preset and the output file in the save path.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();

        cmdlist.append("-i");
        cmdlist.append(orignFilePath);
        cmdlist.add("-preset");
        cmdlist.add("superfast");
        // The File constructor joins folder and name, for example "/sdcard/out" and "a.mp4" give
        // "/sdcard/out/a.mp4".
        cmdlist.add(new File(transSavePath, transFileName).getPath());
        String[] commands = cmdlist.build();

        // The constructor fires onTransVideoStart, or throws for a null listener, before anything
        // subscribes, so a missing listener stops the command from being run.
        videoTransSubscriber = new VideoTransSubscriber(orignFilePath,transSavePath,transFileName,mediaTransListener);
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(videoTransSubscriber);
    }

    private VideoTransCodeUtils() {
    }

    /**
     * Each callback forwards to the listener given at construction, and the listener's non-null
     * state is checked once, in the constructor.
     */
    private class VideoTransSubscriber extends RxFFmpegSubscriber{
        private final String originFilePath;
        private final String transSavePath;
        private final String transFileName;
        private final MediaTransListener mediaTransListener;

        public VideoTransSubscriber(String originFilePath, String transSavePath, String transFileName, MediaTransListener mediaTransListener) {
            this.originFilePath = originFilePath;
            this.transSavePath = transSavePath;
            this.transFileName = transFileName;
            this.mediaTransListener = mediaTransListener;
            if(mediaTransListener!=null){
                mediaTransListener.onTransVideoStart();
            }else {
                throw new RuntimeException("No MediaTransListener");
            }
        }

        @Override
        public void onCancel() {
            mediaTransListener.onTransVideoCancel();
        }

        @Override
        public void onError(String message) {
            mediaTransListener.onTransVideoCancel();

        }

        @Override
        public void onFinish() {
            // Finish reports the save folder and the file name as separate values, not the joined
            // path.
            mediaTransListener.onTransVideoFinished(transSavePath,transFileName);
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            mediaTransListener.onTransVideoProgress(progress,progressTime);
        }
    }
}
