/*
 * Binds Videos items into item_list_tab2_video rows, loading img into icon_1 with Glide and
 * placing the title in the title view.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Videos;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class Tab2VideoAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {
    public Tab2VideoAdapter() {
        super(R.layout.item_list_tab2_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Videos item) {
        ImageView icon = baseViewHolder.findView(R.id.icon_1);
        Glide.with(icon).load(item.img).into(icon);
        // The title id is referenced through androidx.media.R rather than the app's own R.
        baseViewHolder.setText(androidx.media.R.id.title, item.title);
    }
}
