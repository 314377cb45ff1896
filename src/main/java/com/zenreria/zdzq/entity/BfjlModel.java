package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal entity: one playback record (播放记录) saved by SimplePlayer, listed by LjActitivy.
 */
public class BfjlModel extends LitePalSupport {
    private String name;
    private String path;

    public BfjlModel() {
    }

    public BfjlModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
