/*
 * Pairs a user id with a message count, both ints that read 0 until set, so an unset bean looks
 * like user 0 with no messages.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class UsersUnreadBean implements Serializable {

    private int msgcount;
    private int userid;

    public int getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(int msgcount) {
        this.msgcount = msgcount;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
