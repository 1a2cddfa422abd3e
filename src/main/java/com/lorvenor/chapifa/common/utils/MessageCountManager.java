package com.lorvenor.chapifa.common.utils;

/**
 * The unread message count, shared by the tab badge, the home screen and the message screens.
 */
public class MessageCountManager {

    private static final MessageCountManager INSTANCE = new MessageCountManager();
    private volatile int unreadCount;

    public static MessageCountManager getInstance() {
        return INSTANCE;
    }

    public void setCount(int count) {
        this.unreadCount = count;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
