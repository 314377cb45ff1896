/*
 * Shows only the cover image of each Videos item in item_list_tab_video rows, loading img into
 * icon_1 with Glide; no title is displayed.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Videos;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class TabVideoAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {
    public TabVideoAdapter() {
        super(R.layout.item_list_tab_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Videos item) {
        ImageView img = baseViewHolder.findView(R.id.icon_1);
        Glide.with(img).load(item.img).into(img);
    }
}
