/*
 * Serializable LitePal row pairing an image URL with a type and text content.
 */
package com.zenreria.zdzq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class Images extends LitePalSupport implements Serializable {
    public int id;
    public String type;
    public String url;
    public String content;
}
