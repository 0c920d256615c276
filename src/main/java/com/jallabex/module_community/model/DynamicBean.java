/*
 * One post (dynamic) of the community feed: author, text, images, counts and the viewer's
 * follow/praise flags (1 = yes). Java so that is_follow()/set_follow() and is_praise()/
 * set_praise() work for Kotlin callers.
 */
package com.jallabex.module_community.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts as an empty string, zero or empty list rather than null, so getters return
 * non-null values unless a setter is given null.
 */
public class DynamicBean {
    private String zid = "";
    /**
     * A long, compared in CommDynamicAdapter with the signed-in user's uid to tell one's own
     * posts, which show delete instead of follow.
     */
    private long uid = 0;
    private String nick_name = "";
    private String head_pic = "";
    private int sex = 0;
    /**
     * The author's room; an empty string or "0" hides dy_follow in the feed.
     */
    private String rid = "";
    private String content = "";
    private String add_time = "";
    /**
     * The feed shows only the first entry, and hides the picture when the list is empty.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Changed locally by the feed's payloads: "like" adds 1, "unlike" subtracts 1 but stops at 0,
     * so 0 stays 0.
     */
    private int praise_num = 0;
    private int comment_num = 0;
    private int is_follow = 0;
    /**
     * "unlike" sets 2, so any value other than 1 counts as not praised, for is_follow too.
     */
    private int is_praise = 0;

    public String getZid() { return zid; }
    public void setZid(String zid) { this.zid = zid; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getNick_name() { return nick_name; }
    public void setNick_name(String nick_name) { this.nick_name = nick_name; }
    public String getHead_pic() { return head_pic; }
    public void setHead_pic(String head_pic) { this.head_pic = head_pic; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getAdd_time() { return add_time; }
    public void setAdd_time(String add_time) { this.add_time = add_time; }
    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }
    public int getPraise_num() { return praise_num; }
    public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
    public int getComment_num() { return comment_num; }
    public void setComment_num(int comment_num) { this.comment_num = comment_num; }
    public int is_follow() { return is_follow; }
    public void set_follow(int is_follow) { this.is_follow = is_follow; }
    public int is_praise() { return is_praise; }
    public void set_praise(int is_praise) { this.is_praise = is_praise; }
}
