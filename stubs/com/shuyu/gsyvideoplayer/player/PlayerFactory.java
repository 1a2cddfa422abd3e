// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.player.PlayerFactory: which kernel the players use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> type = sPlayerManager == null ? IjkPlayerManager.class : sPlayerManager;
        try {
            return type.newInstance();
        } catch (Exception e) {
            return new IjkPlayerManager();
        }
    }
}
