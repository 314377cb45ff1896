/*
 * LitePal-persisted firearm record holding name, image, text, type and the time it was searched.
 */
package com.zenreria.zdzq.entity;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class Firearms extends LitePalSupport {
    public String name;
    public String img;
    public String content;
    public long id;
    public Date searchDate;
    public String type;
}
