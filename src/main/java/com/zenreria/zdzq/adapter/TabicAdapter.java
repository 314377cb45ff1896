/*
 * Shows Drawable items directly, with Glide loading each one into the ic view of item_list_ic, the
 * same layout that TabIcTextAdapter fills through icon_1.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class TabicAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {
    public TabicAdapter() {
        super(R.layout.item_list_ic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Drawable item) {
        ImageView img = baseViewHolder.findView(R.id.ic);
        Glide.with(img).load(item).into(img);
    }
}
