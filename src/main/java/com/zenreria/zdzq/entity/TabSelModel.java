package com.zenreria.zdzq.entity;

/**
 * One tab of TabSelAdapter; isClick marks the selected tab.
 */
public class TabSelModel {
    public String title;
    public boolean isClick;
}
