package com.zenreria.zdzq.adapter;

/**
 * FileListActivity's rows: the same MediaModel rows as AllAdapter (picture and name in item_bf).
 */
public class Tab3Adapter3 extends AllAdapter {
}
