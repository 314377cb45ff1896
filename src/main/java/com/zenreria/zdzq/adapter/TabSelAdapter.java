/*
 * Renders TabSelModel labels as tab chips, with the isClick flag choosing between two background
 * images.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.TabSelModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class TabSelAdapter extends BaseQuickAdapter<TabSelModel, BaseViewHolder> {
    public TabSelAdapter() {
        super(R.layout.item_list_tabsel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TabSelModel item) {
        baseViewHolder.setText(R.id.tv, item.title);
        // A selected item gets tab_item_tab_bg_1 and any other item gets tab_item_tab_bg_2.
        // Flipping isClick only shows once the row is rebound.
        if (item.isClick) {
            baseViewHolder.setBackgroundResource(R.id.tv, R.mipmap.tab_item_tab_bg_1);
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv, R.mipmap.tab_item_tab_bg_2);
        }
        // The text colour is always white, taken from the picker library's R.
        baseViewHolder.setTextColorRes(R.id.tv, com.doris.media.picker.R.color.white);
    }
}
