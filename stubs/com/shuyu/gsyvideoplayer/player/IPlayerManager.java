// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.player.IPlayerManager: a decoder kernel. No kernel
// can decode in this build, so a manager is only a name to hand PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
