/*
 * Binds one item into each list adapter and checks the row that comes out. The bind helper puts
 * the adapter on a RecyclerView in a Robolectric FragmentActivity, gives it a one-item list, and
 * creates and binds the holder for position 0 by hand, so no layout pass is needed. Text is read
 * through TestSupport.text. An image load is detected by the tag Glide leaves on the image view,
 * not by waiting for pixels. Some cases pin down differences between similar adapters, such as
 * trimming, the hint text and the tab background.
 */
package com.zenreria.zdzq;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.doris.media.picker.model.MediaModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.adapter.AllAdapter;
import com.zenreria.zdzq.adapter.ArticlesAdapter;
import com.zenreria.zdzq.adapter.BfjlAdapter;
import com.zenreria.zdzq.adapter.FirearmsAdapter;
import com.zenreria.zdzq.adapter.ImgAdapter;
import com.zenreria.zdzq.adapter.MoreAdapter;
import com.zenreria.zdzq.adapter.Tab2VideoAdapter;
import com.zenreria.zdzq.adapter.Tab3Adapter3;
import com.zenreria.zdzq.adapter.TabIcTextAdapter;
import com.zenreria.zdzq.adapter.TabSelAdapter;
import com.zenreria.zdzq.adapter.TabVideoAdapter;
import com.zenreria.zdzq.adapter.TabicAdapter;
import com.zenreria.zdzq.adapter.VideosAdapter;
import com.zenreria.zdzq.entity.BfjlModel;
import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.entity.Firearms;
import com.zenreria.zdzq.entity.IcText;
import com.zenreria.zdzq.entity.Images;
import com.zenreria.zdzq.entity.TabSelModel;
import com.zenreria.zdzq.entity.Videos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.zenreria.zdzq.TestSupport.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each list adapter binds its entity to its row layout.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // context for the lists and inflated rows.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void eachAdapterBindsItsEntityToItsRow() {
        // One video MediaModel feeds both AllAdapter and Tab3Adapter3, which must each show its
        // name in R.id.name and load into R.id.iv.
        MediaModel media = new MediaModel("海边.mp4", "/sdcard/海边.mp4", MediaModel.TYPE_VIDEO);
        View row = bind(new AllAdapter(), media);
        assertEquals("海边.mp4", text(row, R.id.name));
        loads(row, R.id.iv);
        row = bind(new Tab3Adapter3(), media);
        assertEquals("海边.mp4", text(row, R.id.name));
        loads(row, R.id.iv);
        row = bind(new BfjlAdapter(), new BfjlModel("记录一", "/sdcard/a.mp4"));
        assertEquals("记录一", text(row, R.id.name));
        loads(row, R.id.iv);

        // ArticlesAdapter trims the name, FirearmsAdapter shows it as stored.
        Firearms gun = new Firearms();
        // The same Firearms instance goes to both adapters, so the only difference between the two
        // title checks comes from the adapter; the spaces make trimming visible.
        gun.name = " 沙漠之鹰 ";
        row = bind(new ArticlesAdapter(), gun);
        assertEquals("沙漠之鹰", text(row, R.id.title));
        loads(row, R.id.icon_1);
        row = bind(new FirearmsAdapter(), gun);
        assertEquals(" 沙漠之鹰 ", text(row, R.id.title));
        loads(row, R.id.icon_1);

        Images image = new Images();
        image.url = "/sdcard/p.jpg";
        loads(bind(new ImgAdapter(), image), R.id.img);

        // MoreAdapter gets null as its constructor argument; with empty content and img the row
        // must still show title and type and start a load into R.id.img.
        row = bind(new MoreAdapter(null), new DataModel("霸王别姬", "剧情", "", ""));
        assertEquals("霸王别姬", text(row, R.id.title));
        assertEquals("剧情", text(row, R.id.type));
        loads(row, R.id.img);

        // VideosAdapter: 科幻 rows show "科幻 " + type2, the others their type.
        Videos video = video("星际穿越", "科幻", "太空");
        row = bind(new VideosAdapter(), video);
        assertEquals("星际穿越", text(row, R.id.title));
        assertEquals("科幻 太空", text(row, R.id.tv_hint));
        loads(row, R.id.icon_1);
        // A non-科幻 case: type 动作 with type2 飙车 gives only "动作", so type2 is not shown here.
        assertEquals("动作", text(bind(new VideosAdapter(), video("速度与激情", "动作", "飙车")), R.id.tv_hint));
        row = bind(new Tab2VideoAdapter(), video);
        assertEquals("星际穿越", text(row, R.id.title));
        loads(row, R.id.icon_1);
        loads(bind(new TabVideoAdapter(), video), R.id.icon_1);

        IcText icText = new IcText();
        // The icon is a mipmap resource id; only the request into R.id.icon_1 is checked, not
        // which image.
        icText.ic = R.mipmap.ic_play;
        icText.text = "播放";
        row = bind(new TabIcTextAdapter(), icText);
        assertEquals("播放", text(row, R.id.title));
        loads(row, R.id.icon_1);
        // TabicAdapter's items are drawables, and an opaque blue ColorDrawable is enough to check
        // the load into R.id.ic.
        loads(bind(new TabicAdapter(), new ColorDrawable(0xFF0000FF)), R.id.ic);

        // TabSelAdapter: the selected tab gets tab_item_tab_bg_1, the others tab_item_tab_bg_2.
        TabSelModel tab = new TabSelModel();
        tab.title = "热门";
        tab.isClick = true;
        row = bind(new TabSelAdapter(), tab);
        assertEquals("热门", text(row, R.id.tv));
        // getCreatedFromResId gives the resource the background was inflated from, so the check
        // compares resources, not pixels.
        assertEquals(R.mipmap.tab_item_tab_bg_1, shadowOf(row.findViewById(R.id.tv).getBackground()).getCreatedFromResId());
        // The same model is bound into a fresh row after clearing isClick, so the background has
        // to follow the flag at bind time.
        tab.isClick = false;
        row = bind(new TabSelAdapter(), tab);
        assertEquals(R.mipmap.tab_item_tab_bg_2, shadowOf(row.findViewById(R.id.tv).getBackground()).getCreatedFromResId());
    }

    /** Creates and binds the row for one item, as a RecyclerView would. */
    private <T> View bind(BaseQuickAdapter<T, BaseViewHolder> adapter, T item) {
        // onCreateViewHolder needs a parent ViewGroup; the RecyclerView with a layout manager
        // serves as that parent.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // setList replaces the data with the single item, so position 0 is always that item.
        adapter.setList(Collections.singletonList(item));
        // The view type is asked for position 0, so an adapter with several row types inflates the
        // layout that matches this item.
        BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** Glide was asked to load into this image view (its target keeps the request as a tag). */
    private static void loads(View row, int imageId) {
        // Glide keeps its request on the view under glide_custom_view_target_tag, so a non-null
        // tag shows that a load into this view was started; the load is not awaited.
        assertNotNull(row.findViewById(imageId).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /**
     * Builds a Videos entity with the title, type and type2 that the video adapter checks use.
     */
    private static Videos video(String title, String type, String type2) {
        Videos v = new Videos();
        v.title = title;
        v.type = type;
        v.type2 = type2;
        return v;
    }
}
