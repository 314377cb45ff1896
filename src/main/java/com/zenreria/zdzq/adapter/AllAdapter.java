/*
 * Binds MediaModel items into item_bf rows. Glide loads each item's path into the rounded image
 * view, and the name goes into the name text.
 */
package com.zenreria.zdzq.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.doris.media.picker.model.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class AllAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public AllAdapter() {
        super(R.layout.item_bf);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 imageView = holder.getView(R.id.iv);
        // Glide.with(getContext()) ties the load to the adapter's context lifecycle.
        Glide.with(getContext()).load(item.getPath()).into(imageView);
        holder.setText(R.id.name, item.getName());
    }
}
