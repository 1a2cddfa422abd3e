// Device stand-in for the LiteAV player/pusher (no video, no camera): the constants of LiteAV's
// com.tencent.rtmp.TXLiveConstants that the app reads, with the SDK's values.
package com.tencent.rtmp;

/**
 * Only the members listed exist. Any other SDK constant the app starts to read must be added here
 * with its SDK value.
 */
public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final int AUDIO_ROUTE_SPEAKER = 0;

    public static final int PAUSE_FLAG_PAUSE_VIDEO = 1;
    public static final int PAUSE_FLAG_PAUSE_AUDIO = 2;

    public static final String EVT_DESCRIPTION = "EVT_MSG";
    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";

    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;
    public static final int PUSH_ERR_OPEN_MIC_FAIL = -1302;
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;
    public static final int PUSH_ERR_SCREEN_CAPTURE_START_FAILED = -1308;
    public static final int PUSH_ERR_INVALID_ADDRESS = -1313;

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_WARNING_RECONNECT = 2103;
}
