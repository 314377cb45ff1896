/*
 * Rows for Videos lists such as ShowVideoListActivity's: Glide loads the cover into icon_1, title
 * goes in the title view, and a hint line shows the category.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Videos;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import java.util.Objects;

public class VideosAdapter extends BaseQuickAdapter<Videos, BaseViewHolder> {

    public VideosAdapter() {
        super(R.layout.item_list_videos);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Videos item) {
        ImageView icon = baseViewHolder.findView(R.id.icon_1);
        Glide.with(icon).load(item.img).into(icon);
        baseViewHolder.setText(androidx.media.R.id.title, item.title);
        // Example: type "科幻" with type2 "A" shows "科幻 A"; any other type is shown as is, without
        // type2.
        baseViewHolder.setText(R.id.tv_hint, Objects.equals(item.type, "科幻") ? "科幻 " + item.type2 : item.type);
    }
}
