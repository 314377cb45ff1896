/*
 * Binds a DataModel list supplied at construction into item_more rows, each with an image, a title
 * and a type label.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.DataModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * The given list becomes the adapter's initial data, so rows exist without a later setList
     * call.
     */
    public MoreAdapter(List<DataModel> data) {
        super(R.layout.item_more, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        ImageView imageView = baseViewHolder.findView(R.id.img);
        // ic_empty is shown while the image loads.
        Glide.with(getContext()).load(dataModel.getImg()).placeholder(R.mipmap.ic_empty).into(imageView);

        baseViewHolder.setText(androidx.media.R.id.title, dataModel.getTitle());
        baseViewHolder.setText(R.id.type, dataModel.getType());
    }
}
