/*
 * One buyable duration of a decoration: days, price and whether it is in use (1 = yes).
 * Java so that is_using works both as a property and as is_using().
 */
package com.jallabex.guaimeng.module_my.model;

public class ZhuangBanDate {
    private String id = "";
    private int date_num = 0;
    private String price = "";
    public int is_using = 0;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getDate_num() { return date_num; }
    public void setDate_num(int date_num) { this.date_num = date_num; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public int is_using() { return is_using; }
    public void set_using(int is_using) { this.is_using = is_using; }
}
