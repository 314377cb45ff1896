package com.zenreria.zdzq.entity;

/**
 * An icon (drawable resource id) with its label, shown by TabIcTextAdapter.
 */
public class IcText {
    public int ic;
    public String text;
}
