/*
 * Plain data holder for the four strings a red packet dialog shows (name, avatar, remark,
 * subtitle), set through its constructor.
 */
package com.lorvenor.chapifa.common.view.Redpacketanim;

public class RedPacketEntity {
    public String name;
    public String avatar;
    public String remark;
    public String subtitle;

    public RedPacketEntity(String name, String avatar, String remark, String subtitle) {
        this.name = name;
        this.avatar = avatar;
        this.remark = remark;
        this.subtitle = subtitle;
    }
}
