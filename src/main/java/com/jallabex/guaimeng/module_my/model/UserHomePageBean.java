/*
 * A user's home page: profile, levels, room, received gifts, albums and the follow/black flags.
 * Java so that is_follow(), is_real(), is_black() and set_black() work for Kotlin callers and
 * the binding reads getNick_name() and the like.
 */
package com.jallabex.guaimeng.module_my.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field has a non-null default: empty strings, zeros, the room id "0", empty lists and new
 * nested objects. A freshly built instance therefore returns no null from any getter. Setters
 * store whatever they are given, so passing null replaces a default and the matching getter then
 * returns null.
 */
public class UserHomePageBean {
    /**
     * uid and special_uid are separate strings, and nothing here ties one to the other or chooses
     * between them.
     */
    private String uid = "";
    private String special_uid = "";
    private String nick_name = "";
    private String head_pic = "";
    private String head_pic_border_img = "";
    private String image_photo = "";
    private String sex = "";
    private String birthday = "";
    private String constellation = "";
    private String city = "";
    private String hobby = "";
    private String autograph = "";
    /**
     * fans_num, follow_num and receive_gift_count are strings, not numbers, so a caller that
     * counts or compares them must parse them first and handle "" or other non-numeric text.
     */
    private String fans_num = "";
    private String follow_num = "";
    private String nobilitys_img = "";
    private String record = "";
    /**
     * record_time is an int that defaults to 0, while its paired record is a string that defaults
     * to "".
     */
    private int record_time = 0;
    private String receive_gift_count = "";
    /**
     * Defaults to "0" rather than "", the same default UserRoomVisitor.rid uses, so both room ids
     * read "0" until they are set.
     */
    private String user_room_rid = "0";
    /**
     * Both nested objects are created up front, so their getters can be chained without a null
     * check until a setter stores null.
     */
    private UserRoomVisitor user_room_visitor = new UserRoomVisitor();
    private UserCharmContributionInfoBean user_charm_contribution_info = new UserCharmContributionInfoBean();
    /**
     * Both lists are mutable ArrayLists. Their getters hand back the held list itself, so adding
     * to or clearing the result changes this bean.
     */
    private List<UserGiftList> receive_gift_list = new ArrayList<>();
    private List<UserAlbumsList> user_albums_list = new ArrayList<>();
    /**
     * is_follow is a String while is_real and is_black are ints. Code that tests the follow state
     * must compare it against a string, not a number.
     */
    private String is_follow = "";
    private int is_real = 0;
    private int is_black = 0;

    /**
     * Accessor names keep the field names, underscores included, behind the get/set prefix.
     */
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getSpecial_uid() { return special_uid; }
    public void setSpecial_uid(String special_uid) { this.special_uid = special_uid; }
    public String getNick_name() { return nick_name; }
    public void setNick_name(String nick_name) { this.nick_name = nick_name; }
    public String getHead_pic() { return head_pic; }
    public void setHead_pic(String head_pic) { this.head_pic = head_pic; }
    public String getHead_pic_border_img() { return head_pic_border_img; }
    public void setHead_pic_border_img(String head_pic_border_img) { this.head_pic_border_img = head_pic_border_img; }
    public String getImage_photo() { return image_photo; }
    public void setImage_photo(String image_photo) { this.image_photo = image_photo; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getConstellation() { return constellation; }
    public void setConstellation(String constellation) { this.constellation = constellation; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getHobby() { return hobby; }
    public void setHobby(String hobby) { this.hobby = hobby; }
    public String getAutograph() { return autograph; }
    public void setAutograph(String autograph) { this.autograph = autograph; }
    public String getFans_num() { return fans_num; }
    public void setFans_num(String fans_num) { this.fans_num = fans_num; }
    public String getFollow_num() { return follow_num; }
    public void setFollow_num(String follow_num) { this.follow_num = follow_num; }
    public String getNobilitys_img() { return nobilitys_img; }
    public void setNobilitys_img(String nobilitys_img) { this.nobilitys_img = nobilitys_img; }
    public String getRecord() { return record; }
    public void setRecord(String record) { this.record = record; }
    public int getRecord_time() { return record_time; }
    public void setRecord_time(int record_time) { this.record_time = record_time; }
    public String getReceive_gift_count() { return receive_gift_count; }
    public void setReceive_gift_count(String receive_gift_count) { this.receive_gift_count = receive_gift_count; }
    public String getUser_room_rid() { return user_room_rid; }
    public void setUser_room_rid(String user_room_rid) { this.user_room_rid = user_room_rid; }
    public UserRoomVisitor getUser_room_visitor() { return user_room_visitor; }
    public void setUser_room_visitor(UserRoomVisitor user_room_visitor) { this.user_room_visitor = user_room_visitor; }
    public UserCharmContributionInfoBean getUser_charm_contribution_info() { return user_charm_contribution_info; }
    public void setUser_charm_contribution_info(UserCharmContributionInfoBean user_charm_contribution_info) { this.user_charm_contribution_info = user_charm_contribution_info; }
    public List<UserGiftList> getReceive_gift_list() { return receive_gift_list; }
    public void setReceive_gift_list(List<UserGiftList> receive_gift_list) { this.receive_gift_list = receive_gift_list; }
    public List<UserAlbumsList> getUser_albums_list() { return user_albums_list; }
    public void setUser_albums_list(List<UserAlbumsList> user_albums_list) { this.user_albums_list = user_albums_list; }
    /**
     * These six accessors drop the get prefix and the is_ in their setter names, unlike every
     * other pair in this class.
     */
    public String is_follow() { return is_follow; }
    public void set_follow(String is_follow) { this.is_follow = is_follow; }
    public int is_real() { return is_real; }
    public void set_real(int is_real) { this.is_real = is_real; }
    public int is_black() { return is_black; }
    public void set_black(int is_black) { this.is_black = is_black; }

    /** The room the user is in right now; rid "0" when none. */
    public static class UserRoomVisitor {
        private String rid = "0";
        private String room_name = "";

        public String getRid() { return rid; }
        public void setRid(String rid) { this.rid = rid; }
        public String getRoom_name() { return room_name; }
        public void setRoom_name(String room_name) { this.room_name = room_name; }
    }
}
