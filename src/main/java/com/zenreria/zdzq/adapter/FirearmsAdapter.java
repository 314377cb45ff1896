/*
 * Binds Firearms items into item_list_firearms rows: Glide loads img into icon_1, and the name is
 * shown as the title without trimming.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.Firearms;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public class FirearmsAdapter extends BaseQuickAdapter<Firearms, BaseViewHolder> {

    public FirearmsAdapter() {
        super(R.layout.item_list_firearms);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Firearms item) {
        ImageView img = baseViewHolder.findView(R.id.icon_1);
        Glide.with(img).load(item.img).into(img);
        // The title id is referenced through androidx.media.R rather than the app's own R.
        baseViewHolder.setText(androidx.media.R.id.title, item.name);
    }
}
