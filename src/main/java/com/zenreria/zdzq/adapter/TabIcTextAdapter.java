/*
 * Binds IcText items into item_list_ic rows: Glide loads ic into icon_1, and the text is shown as
 * the title.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.IcText;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class TabIcTextAdapter extends BaseQuickAdapter<IcText, BaseViewHolder> {
    public TabIcTextAdapter() {
        super(R.layout.item_list_ic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, IcText item) {
        ImageView img = baseViewHolder.findView(R.id.icon_1);
        // ic goes straight to Glide, so its value must be something Glide can load.
        Glide.with(img).load(item.ic).into(img);
        baseViewHolder.setText(androidx.media.R.id.title, item.text);
    }
}
