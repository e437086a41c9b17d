/*
 * Four events of one transcoding job; finished gives the saved path and the file name as two
 * separate strings.
 */
package com.fenririo.transcode;

/** Progress of a video transcoding (VideoTransCodeUtils). */
public interface MediaTransListener {

    void onTransVideoStart();

    void onTransVideoCancel();

    void onTransVideoFinished(String transSavePath, String transFileName);

    void onTransVideoProgress(int progress, long progressTime);
}
