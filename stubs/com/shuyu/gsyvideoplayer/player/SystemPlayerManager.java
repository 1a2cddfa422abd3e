// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.player.SystemPlayerManager: the system MediaPlayer
// kernel (playback is a device: nothing decodes in this build).
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
