/*
 * One member (or applicant) of a guild room, with its admin and room-owner flags (1 = yes).
 * Java so that callers can use is_admin() and is_room_owner().
 */
package com.jallabex.guaimeng.module_home.model;

/**
 * Holds one row of a guild room's member or applicant list as plain mutable fields with getters
 * and setters. Every String starts empty and every int starts at 0, so a field that is never set
 * reads as "" or 0, never null.
 */
public class GuildRoomUserListBean {
    private String uid = "";
    private String nick_name = "";
    private String head_pic = "";
    private String apply_id = "";
    private int status = 0;
    private int is_admin = 0;
    private int is_room_owner = 0;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getNick_name() { return nick_name; }
    public void setNick_name(String nick_name) { this.nick_name = nick_name; }
    public String getHead_pic() { return head_pic; }
    public void setHead_pic(String head_pic) { this.head_pic = head_pic; }
    public String getApply_id() { return apply_id; }
    public void setApply_id(String apply_id) { this.apply_id = apply_id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    /**
     * The two flag accessor pairs leave out the getX/setX naming the other fields use, so code
     * that looks for accessors by that pattern will not find them.
     */
    public int is_admin() { return is_admin; }
    public void set_admin(int is_admin) { this.is_admin = is_admin; }
    public int is_room_owner() { return is_room_owner; }
    public void set_room_owner(int is_room_owner) { this.is_room_owner = is_room_owner; }
}
