/*
 * The signed-in user's full profile as the server sends it: names, images, levels, counts,
 * nobility and voice intro. Java so that is_real() and .is_real both work for Kotlin callers.
 */
package com.jallabex.lib_base.model;

/**
 * Gson writes the private fields directly by name, so JSON keys must match these snake_case names
 * exactly and no accessor is needed for parsing; each String starts as "" and each int at a set
 * number, so a key missing from the server's reply leaves that default in place instead of null.
 */
public class UserBean {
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
     * Counts such as fans_num and follow_num are Strings, so callers show them as text and must
     * parse them before any arithmetic; a JSON number still fills them, because Gson's String
     * adapter accepts numbers.
     */
    private String fans_num = "";
    private String follow_num = "";
    private String visitor_count = "";
    private String collect_room_num = "";
    private String charm_level_image = "";
    private String contribution_level_image = "";
    /**
     * experience and nobility_experience are ints, so Gson needs a whole number here (a quoted
     * "12" also works); a value such as 1.5 or non-numeric text makes the whole profile fail to
     * parse.
     */
    private int experience = 0;
    private int nobility_experience = 0;
    private String nobility_img = "";
    private String nobilitys_img = "";
    private String nobility_name = "";
    private String nobility_up_name = "";
    private String record = "";
    private int record_time = 0;
    private String rid = "";
    private String guild_id = "";
    private String reg_code = "";
    private String reg_url = "";
    private String tencent_sign = "";
    /** The phone the account logs in with. */
    private String user_name = "";
    /**
     * is_real is kept as a String while the other is_ flags below are ints, so callers compare it
     * as text rather than as a number.
     */
    private String is_real = "";
    private int is_open_verify = 0;
    /**
     * is_teenager defaults to 2, not 0 like the other int flags, so a reply without this key reads
     * as 2.
     */
    private int is_teenager = 2;
    private int is_hide_enter_room = 0;

    /**
     * Setters store what they are given unchanged: passing null replaces the "" default, and the
     * matching getter then returns null.
     */
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getSpecial_uid() { return special_uid; }
    public void setSpecial_uid(String special_uid) { this.special_uid = special_uid; }
    /**
     * user_name has a getter but no setter, so within this class only Gson's reflective write
     * changes it after construction.
     */
    public String getUser_name() { return user_name; }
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
    public String getVisitor_count() { return visitor_count; }
    public void setVisitor_count(String visitor_count) { this.visitor_count = visitor_count; }
    public String getCollect_room_num() { return collect_room_num; }
    public void setCollect_room_num(String collect_room_num) { this.collect_room_num = collect_room_num; }
    public String getCharm_level_image() { return charm_level_image; }
    public void setCharm_level_image(String charm_level_image) { this.charm_level_image = charm_level_image; }
    public String getContribution_level_image() { return contribution_level_image; }
    public void setContribution_level_image(String contribution_level_image) { this.contribution_level_image = contribution_level_image; }
    public int getExperience() { return experience; }
    public void setExperience(int experience) { this.experience = experience; }
    public int getNobility_experience() { return nobility_experience; }
    public void setNobility_experience(int nobility_experience) { this.nobility_experience = nobility_experience; }
    public String getNobility_img() { return nobility_img; }
    public void setNobility_img(String nobility_img) { this.nobility_img = nobility_img; }
    public String getNobilitys_img() { return nobilitys_img; }
    public void setNobilitys_img(String nobilitys_img) { this.nobilitys_img = nobilitys_img; }
    public String getNobility_name() { return nobility_name; }
    public void setNobility_name(String nobility_name) { this.nobility_name = nobility_name; }
    public String getNobility_up_name() { return nobility_up_name; }
    public void setNobility_up_name(String nobility_up_name) { this.nobility_up_name = nobility_up_name; }
    public String getRecord() { return record; }
    public void setRecord(String record) { this.record = record; }
    public int getRecord_time() { return record_time; }
    public void setRecord_time(int record_time) { this.record_time = record_time; }
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    public String getGuild_id() { return guild_id; }
    public void setGuild_id(String guild_id) { this.guild_id = guild_id; }
    public String getReg_code() { return reg_code; }
    public void setReg_code(String reg_code) { this.reg_code = reg_code; }
    public String getReg_url() { return reg_url; }
    public void setReg_url(String reg_url) { this.reg_url = reg_url; }
    public String getTencent_sign() { return tencent_sign; }
    public void setTencent_sign(String tencent_sign) { this.tencent_sign = tencent_sign; }
    /**
     * The is_ fields use their own accessor pattern: the getter keeps the field name, as in
     * is_real(), and the setter drops the "is", as in set_real(...); each pair reads and writes
     * the same field, and none follows the getX/setX or boolean isX shape.
     */
    public String is_real() { return is_real; }
    public void set_real(String is_real) { this.is_real = is_real; }
    /**
     * is_open_verify() returns the stored int, not a boolean, so callers compare it against the
     * server's codes.
     */
    public int is_open_verify() { return is_open_verify; }
    public void set_open_verify(int is_open_verify) { this.is_open_verify = is_open_verify; }
    public int is_teenager() { return is_teenager; }
    public void set_teenager(int is_teenager) { this.is_teenager = is_teenager; }
    /**
     * is_hide_enter_room matches the field of the same name in EnterRoomInfo; both are ints
     * starting at 0.
     */
    public int is_hide_enter_room() { return is_hide_enter_room; }
    public void set_hide_enter_room(int is_hide_enter_room) { this.is_hide_enter_room = is_hide_enter_room; }
}
