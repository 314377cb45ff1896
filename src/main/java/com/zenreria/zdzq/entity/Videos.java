/*
 * Serializable LitePal row for one video, holding its title, time text, thumbnail, URL, two type
 * fields and search date.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class Videos extends LitePalSupport implements Serializable {
    public int id;
    public String time;
    public String title;
    public String type;
    public String img;
    public String type2;
    public Date searchDate;
    public String url;
}
