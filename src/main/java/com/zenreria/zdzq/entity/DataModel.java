package com.zenreria.zdzq.entity;

/**
 * One movie article from data.DataSource: title, category type, short text and an image (may be
 * empty).
 */
public class DataModel {
    private final String title;
    private final String type;
    private final String content;
    private final String img;

    public DataModel(String title, String type, String content, String img) {
        this.title = title;
        this.type = type;
        this.content = content;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
