/*
 * Binds BfjlModel items into the same item_bf row layout that AllAdapter uses, with the path
 * loaded by Glide as the picture and the name as the label.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.BfjlModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class BfjlAdapter extends BaseQuickAdapter<BfjlModel, BaseViewHolder> {
    public BfjlAdapter() {
        super(R.layout.item_bf);
    }

    @Override
    protected void convert(BaseViewHolder holder, BfjlModel item) {
        ImageView imageView = holder.getView(R.id.iv);
        Glide.with(getContext()).load(item.getPath()).into(imageView);
        holder.setText(R.id.name, item.getName());
    }
}
