/*
 * Binds Firearms items into item_list_articles rows, loading img into icon_1 with Glide and
 * showing the name as the title.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Firearms;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class ArticlesAdapter extends BaseQuickAdapter<Firearms, BaseViewHolder> {

    public ArticlesAdapter() {
        super(R.layout.item_list_articles);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Firearms item) {
        ImageView imageView = baseViewHolder.getView(R.id.icon_1);
        Glide.with(imageView).load(item.img).into(imageView);
        // The name is trimmed before display, so surrounding spaces do not show; name must not be
        // null here.
        baseViewHolder.setText(androidx.media.R.id.title, item.name.trim());
    }
}
