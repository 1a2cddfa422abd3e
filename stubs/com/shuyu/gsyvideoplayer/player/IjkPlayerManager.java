// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.player.IjkPlayerManager: the ijkplayer kernel (not
// present in this build: nothing decodes).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
}
