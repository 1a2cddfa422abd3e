// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.player.PlayerFactory: which kernel the players use.
// No kernel decodes in this build (see GSYVideoView), so the choice changes nothing.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
    }
}
