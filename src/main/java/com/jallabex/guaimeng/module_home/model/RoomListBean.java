/*
 * One room in a room list: ids, name, cover, category, heat and a few of its visitors.
 * Java so that is_need_password works both as a property and as is_need_password().
 */
package com.jallabex.guaimeng.module_home.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one room card's data as mutable fields with getters and setters, plus a nested list of
 * visitor avatars. Every String starts empty except is_need_password, and the visitor list starts
 * as an empty ArrayList, so no field is null unless a setter is given null.
 */
public class RoomListBean {
    private String rid = "";
    private String room_number = "";
    private String room_name = "";
    private String room_cover = "";
    private String category_name = "";
    private String hot_value = "";
    private String room_owner_uid = "";
    /**
     * Starts at "1" rather than empty, so a record that never sets this field reads the same as
     * one whose value is "1".
     */
    private String is_need_password = "1";
    private List<RoomVisitor> room_visitor_list = new ArrayList<>();

    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    public String getRoom_number() { return room_number; }
    public void setRoom_number(String room_number) { this.room_number = room_number; }
    public String getRoom_name() { return room_name; }
    public void setRoom_name(String room_name) { this.room_name = room_name; }
    public String getRoom_cover() { return room_cover; }
    public void setRoom_cover(String room_cover) { this.room_cover = room_cover; }
    public String getCategory_name() { return category_name; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    public String getHot_value() { return hot_value; }
    public void setHot_value(String hot_value) { this.hot_value = hot_value; }
    public String getRoom_owner_uid() { return room_owner_uid; }
    public void setRoom_owner_uid(String room_owner_uid) { this.room_owner_uid = room_owner_uid; }
    /**
     * Returns the stored String unchanged; comparing it with "1" or other values is left to the
     * caller.
     */
    public String is_need_password() { return is_need_password; }
    public void set_need_password(String is_need_password) { this.is_need_password = is_need_password; }
    /**
     * Returns the list itself, not a copy, so a caller that adds or removes entries changes this
     * bean.
     */
    public List<RoomVisitor> getRoom_visitor_list() { return room_visitor_list; }
    /**
     * Keeps the given list by reference; passing null replaces the empty default with null.
     */
    public void setRoom_visitor_list(List<RoomVisitor> room_visitor_list) { this.room_visitor_list = room_visitor_list; }

    /** One visitor avatar shown on the room card. */
    public static class RoomVisitor {
        /**
         * Visitor fields also start empty, so a visitor without a picture gives an empty head_pic
         * rather than null.
         */
        private String uid = "";
        private String head_pic = "";

        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getHead_pic() { return head_pic; }
        public void setHead_pic(String head_pic) { this.head_pic = head_pic; }
    }
}
