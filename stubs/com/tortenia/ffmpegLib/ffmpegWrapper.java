// Stand-in for the ffmpeg player library com.tortenia.ffmpegLib (not served): called members
// only, own code. A renderer without a decoder: naInitAndPlay opens the source on a background
// thread (see StandInProbe) and keeps the player status; nothing is drawn. Messages to the view
// handler: what=4 while opening, what=0 once playing. The position (microseconds) follows
// SystemClock.uptimeMillis, the clock of the main looper's timers; a source of known length
// stops at its end.
package com.tortenia.ffmpegLib;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import zw.danmaku.ijk.media.player.StandInProbe;

public class ffmpegWrapper implements GLSurfaceView.Renderer {

    public enum ePlayerStatus {
        E_PlayerStatus_Stoped,
        E_PlayerStatus_Buffering,
        E_PlayerStatus_Playing,
        E_PlayerStatus_Paused
    }

    private static final int MSG_PLAYING = 0;
    private static final int MSG_BUFFERING = 4;

    private static final ffmpegWrapper sInstance = new ffmpegWrapper();

    private static volatile Handler sViewHandler;
    private static ePlayerStatus sStatus = ePlayerStatus.E_PlayerStatus_Stoped;
    private static String sUrl;
    // Bumped by every open and stop so that a late open result is dropped.
    private static int sGeneration;
    private static long sPositionUs;
    private static long sStartedAt;
    private static long sDurationUs;
    private static int sWidth;
    private static int sHeight;

    private ffmpegWrapper() {
    }

    public static ffmpegWrapper getInstance() {
        return sInstance;
    }

    public void SetViewHandler(Handler handler) {
        sViewHandler = handler;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    /** Options only tune decoding, which this stand-in does not do. */
    public static void naSetStreaming(boolean streaming) {
    }

    public static void naSetBufferingTime(int timeMs) {
    }

    public static void naSetDecodeOptions(String options) {
    }

    public static void naSetEncodeByLocalTime(boolean localTime) {
    }

    /** Nothing is drawn. */
    public static void naInitDrawFrame() {
    }

    public static void naDrawFrame() {
    }

    public static synchronized void naInitAndPlay(String url, String options) {
        sUrl = url;
        open();
    }

    private static void open() {
        final int generation = ++sGeneration;
        final String url = sUrl;
        sStatus = ePlayerStatus.E_PlayerStatus_Buffering;
        sPositionUs = 0;
        sDurationUs = 0;
        sWidth = 0;
        sHeight = 0;
        send(MSG_BUFFERING);
        new Thread(() -> opened(generation, StandInProbe.open(url)), "ffmpegWrapper-open").start();
    }

    private static synchronized void opened(int generation, StandInProbe probe) {
        if (generation != sGeneration) return;
        if (probe == null) {
            sStatus = ePlayerStatus.E_PlayerStatus_Stoped;
            return;
        }
        sDurationUs = probe.durationMs * 1000;
        sWidth = probe.width;
        sHeight = probe.height;
        sStatus = ePlayerStatus.E_PlayerStatus_Playing;
        sStartedAt = SystemClock.uptimeMillis();
        send(MSG_PLAYING);
    }

    private static void send(int what) {
        Handler handler = sViewHandler;
        if (handler != null) handler.sendEmptyMessage(what);
    }

    /** Plays again: a paused source resumes, a stopped one is opened again. */
    public static synchronized void naPlay() {
        position();
        if (sStatus == ePlayerStatus.E_PlayerStatus_Paused) {
            naResume();
        } else if (sStatus == ePlayerStatus.E_PlayerStatus_Stoped && sUrl != null) {
            open();
        }
    }

    public static synchronized void naStop() {
        sGeneration++;
        sStatus = ePlayerStatus.E_PlayerStatus_Stoped;
        sPositionUs = 0;
        sWidth = 0;
        sHeight = 0;
    }

    public static synchronized void naPause() {
        if (sStatus != ePlayerStatus.E_PlayerStatus_Playing) return;
        sPositionUs = position();
        if (sStatus == ePlayerStatus.E_PlayerStatus_Playing) sStatus = ePlayerStatus.E_PlayerStatus_Paused;
    }

    public static synchronized void naResume() {
        if (sStatus != ePlayerStatus.E_PlayerStatus_Paused) return;
        sStatus = ePlayerStatus.E_PlayerStatus_Playing;
        sStartedAt = SystemClock.uptimeMillis();
    }

    public static synchronized int naStatus() {
        position();
        return sStatus.ordinal();
    }

    public static synchronized long naGetPosition() {
        return position();
    }

    /** The picture size once the source is open, 0 x 0 before. */
    public static synchronized ffDecodeFrame naGetDecodeFrame() {
        ffDecodeFrame frame = new ffDecodeFrame();
        if (sStatus == ePlayerStatus.E_PlayerStatus_Playing || sStatus == ePlayerStatus.E_PlayerStatus_Paused) {
            frame.width = sWidth;
            frame.height = sHeight;
        }
        return frame;
    }

    /** Current position in microseconds; reaching the known end stops the player. */
    private static long position() {
        if (sStatus != ePlayerStatus.E_PlayerStatus_Playing) return sPositionUs;
        long pos = sPositionUs + (SystemClock.uptimeMillis() - sStartedAt) * 1000;
        if (sDurationUs > 0 && pos >= sDurationUs) {
            sPositionUs = sDurationUs;
            sStatus = ePlayerStatus.E_PlayerStatus_Stoped;
            return sDurationUs;
        }
        return pos;
    }
}
