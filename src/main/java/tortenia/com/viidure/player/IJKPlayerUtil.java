/*
 * Holds two option presets that IJKPlayer.init applies to a fresh IjkMediaPlayer before play
 * prepares it, one for live streams and one for file playback. Each preset writes key/value
 * strings into the player, format or codec category through three small helpers, and the two share
 * most entries. They differ in how much input is probed before playback, in the framedrop value,
 * in a protocol whitelist set only by the live preset, and in an fflags entry set only by the
 * playback preset.
 */
package tortenia.com.viidure.player;

import zw.danmaku.ijk.media.player.IjkMediaPlayer;

public class IJKPlayerUtil {

    /**
     * 设置IJK播放器选项 (直播流优化)
     */
    public static void setupIjkPlayerOptionsLive(IjkMediaPlayer player) {
        // A null player is ignored, so the preset does nothing and no error is raised.
        if (player == null) return;

        // 解码器设置
        setPlayerOption(player, "mediacodec-hevc", "1");
        setPlayerOption(player, "mediacodec", "1");
        setPlayerOption(player, "is_sec_frame", "0");

        // 缓冲设置
        setPlayerOption(player, "packet-buffering", "0");
        // Every value is passed as a string and parsed by the library, so a mistyped key or value
        // is not caught at compile time.
        setPlayerOption(player, "max-buffer-size", "2097152");

        // 协议设置
        setPlayerOption(player, "protocol_whitelist", "file,udp,tcp,http,rtp");
        setPlayerOption(player, "overlay-format", "fcc-_es2");
        setPlayerOption(player,"framedrop", "1");

        setPlayerOption(player, "start-on-prepared", "1");
        setPlayerOption(player, "find_stream_info", "1");


        setPlayerOption(player, "allowed_media_types", "3");

        // 格式设置
        setPlayerOption(player, "video-pictq-size", "12");
        setPlayerOption(player, "video-pictq-size-min", "3");
        setPlayerOption(player, "video-pictq-size-max", "6");
        setPlayerOption(player, "preview", "1");
        setPlayerOption(player, "low_delay", "1");
        setPlayerOption(player, "keyframe_start", "1");
        setPlayerOption(player, "send_teardown", "1");

        // 视频滤镜 (增加亮度)
        setPlayerOption(player, "vf", "eq=brightness=0.1");

        // 音频滤镜 (增加音量)
        setPlayerOption(player, "af", "volume=1.5");

        // 其他选项
        setPlayerOption(player, "preview_drop_firstframe", "300");


        // 格式层选项（影响所有流）
        setFormatOption(player, "dns_cache_clear", "1");
        // Format-category entries configure input and demuxing rather than the player; stimeout is
        // in microseconds, so 5000000 gives the 5 s noted.
        setFormatOption(player, "rtsp_transport", "tcp");  // 强制TCP协议
        setFormatOption(player, "analyzemaxduration", "100");
        setFormatOption(player, "stimeout", "5000000"); // 连接超时5s
        setFormatOption(player, "http-detect-range-support", "0");

        // 音视频同步选项
        setFormatOption(player, "probesize", "1024");
        setFormatOption(player, "analyzeduration", "1");
        setFormatOption(player, "flush_packets", "1");
        setFormatOption(player, "sync", "ext");
        setFormatOption(player, "reconnect", "1"); // 自动重连
        setFormatOption(player, "user_agent", "ZWIJKPlayer");

        // 核心解码选项（影响解码器）
        setCodecOption(player, "skip_frame", "5"); // 加速解码
        setCodecOption(player, "skip_loop_filter", "16"); // 跳过环路滤波

    }

    public static void setupIjkPlayerOptionsPlayback(IjkMediaPlayer player) {
        if (player == null) return;
        // 解码器设置
        setPlayerOption(player, "mediacodec-hevc", "1");
        setPlayerOption(player, "mediacodec", "1");
        setPlayerOption(player, "is_sec_frame", "0");
        // 缓冲设置
        setPlayerOption(player, "packet-buffering", "0");
        setPlayerOption(player, "max-buffer-size", "2097152");
        setPlayerOption(player, "overlay-format", "fcc-_es2");
        // Live sets framedrop to 1, while this preset sets 60.
        setPlayerOption(player,"framedrop", "60");// 丢帧
        setPlayerOption(player, "start-on-prepared", "1");
        setPlayerOption(player, "find_stream_info", "1");

        setPlayerOption(player, "allowed_media_types", "3");

        // 格式设置
        setPlayerOption(player, "video-pictq-size", "12");
        setPlayerOption(player, "video-pictq-size-min", "3");
        setPlayerOption(player, "video-pictq-size-max", "6");
        setPlayerOption(player, "preview", "1");
        setPlayerOption(player, "low_delay", "1");
        setPlayerOption(player, "keyframe_start", "1");
        setPlayerOption(player, "send_teardown", "1");

        // 视频滤镜 (增加亮度)
        setPlayerOption(player, "vf", "eq=brightness=0.1");

        // 音频滤镜 (增加音量)
        setPlayerOption(player, "af", "volume=1.5");

        // 其他选项
        setPlayerOption(player, "preview_drop_firstframe", "300");

        // 格式层选项（影响所有流）
        setFormatOption(player, "dns_cache_clear", "1");
        setFormatOption(player, "rtsp_transport", "tcp");  // 强制TCP协议
        setFormatOption(player, "analyzemaxduration", "100");
        setFormatOption(player, "stimeout", "5000000"); // 连接超时5s
        setFormatOption(player, "http-detect-range-support", "0");


        // 音视频同步选项
        setFormatOption(player, "probesize", "1048576"); // 1MB
        setFormatOption(player, "analyzeduration", "3000000");
        setFormatOption(player, "flush_packets", "1");
        setFormatOption(player, "sync", "ext");
        // Set only in the playback preset.
        setFormatOption(player, "fflags", "nobuffer");
        // URL处理选项
        setFormatOption(player, "reconnect", "1"); // 自动重连
        setFormatOption(player, "user_agent", "ZWIJKPlayer");

        // 核心解码选项（影响解码器）
        setCodecOption(player, "skip_frame", "5"); // 加速解码
        setCodecOption(player, "skip_loop_filter", "16"); // 跳过环路滤波
    }

    /**
     * Each helper fixes the option category; mpc must be non-null, which both presets check before
     * any helper runs.
     */
    private static void setPlayerOption(IjkMediaPlayer mpc, String key, String value) {
        mpc.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, key, value);
    }

    private static void setFormatOption(IjkMediaPlayer mpc, String key, String value) {
        mpc.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, key, value);
    }

    private static void setCodecOption(IjkMediaPlayer mpc, String key, String value) {
        mpc.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, key, value);
    }

}
