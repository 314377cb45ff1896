/*
 * Shows a single picture per row of item_list_img by loading each Images item's url into the img
 * view with Glide; rows carry no text.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Images;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class ImgAdapter extends BaseQuickAdapter<Images, BaseViewHolder> {

    public ImgAdapter() {
        super(R.layout.item_list_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Images item) {
        ImageView imageView = baseViewHolder.findView(R.id.img);
        // Calling into on a reused view replaces any earlier request for that view, so a recycled
        // row drops its previous url.
        Glide.with(imageView).load(item.url).into(imageView);
    }
}
