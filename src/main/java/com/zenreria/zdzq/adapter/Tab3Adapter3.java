package com.zenreria.zdzq.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.doris.media.picker.model.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

/**
 * FileListActivity rows in item_bf, like AllAdapter: the picture (or video frame) from the
 * item's path and its name.
 */
public class Tab3Adapter3 extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public Tab3Adapter3() {
        super(R.layout.item_bf);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 imageView = (QMUIRadiusImageView2) holder.getView(R.id.iv);
        Glide.with(getContext()).load(item.getPath()).into(imageView);
        holder.setText(R.id.name, item.getName());
    }
}
