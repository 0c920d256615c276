/*
 * The user's role in a guild: deacon (president) and guild admin flags, 1 = yes.
 * Java so that callers can use is_deacon() and is_guild_admin().
 */
package com.jallabex.guaimeng.module_home.model;

public class GuildIdentity {
    private int is_deacon = 0;
    private int is_guild_admin = 0;
    private int is_room_owner = 0;
    private String guild_id = "";

    public int is_deacon() { return is_deacon; }
    public void set_deacon(int is_deacon) { this.is_deacon = is_deacon; }
    public int is_guild_admin() { return is_guild_admin; }
    public void set_guild_admin(int is_guild_admin) { this.is_guild_admin = is_guild_admin; }
    public int is_room_owner() { return is_room_owner; }
    public void set_room_owner(int is_room_owner) { this.is_room_owner = is_room_owner; }
    public String getGuild_id() { return guild_id; }
    public void setGuild_id(String guild_id) { this.guild_id = guild_id; }
}
