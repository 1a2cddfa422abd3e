package com.lorvenor.chapifa.bean;

/**
 * The user's last live room, read before a new one starts: the same room record as CreatRoomBean.
 */
public class LiveStartInfoBean extends CreatRoomBean {
}
