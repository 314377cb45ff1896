/*
 * Shows a titled list of Videos rows read from the LitePal database, choosing the query from a
 * type string carried in the launching intent. start packs the title and type as extras, and init
 * reads them back, builds the recycler and adapter, then loads rows. That order matters because
 * loadVideos hands its result to the adapter that setupRecycler creates. Tapping a row opens
 * VideoPlayerActivity with the tapped Videos object as the "video" extra.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.VideosAdapter;
import com.zenreria.zdzq.databinding.ActivityShowVideoListBinding;
import com.zenreria.zdzq.entity.Videos;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.FluentQuery;
import org.litepal.LitePal;

public class ShowVideoListActivity extends AdActivity<ActivityShowVideoListBinding> {

    /**
     * Intent extra keys: start writes and init reads through these same fields, so the title and
     * type only arrive if both sides keep using them.
     */
    public static String extraTitle = "mextra_title";
    public static String extraType = "mextra_type";

    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, ShowVideoListActivity.class);
        intent.putExtra(extraTitle, title);
        intent.putExtra(extraType, type);
        context.startActivity(intent);
    }

    public VideosAdapter videosAdapter;
    public List<Videos> videoList;
    public String listType = "";
    public String listTitle = "";

    @Override
    protected void init() {
        // The left top-bar button only closes this screen.
        binding.topbar.addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listTitle = getIntent().getStringExtra(extraTitle);
        listType = getIntent().getStringExtra(extraType);
        binding.topbar.setTitle(listTitle);
        setupRecycler();
        loadVideos();
    }

    /**
     * Runs the selected query on the calling thread and keeps the result in videoList as well as
     * in the adapter, because the click handler indexes videoList.
     */
    public void loadVideos() {
        FluentQuery fluentQuery;
        // An empty type gives up to 20 rows in random order. The two history labels both select
        // rows that have a searchDate, newest first, and differ only in whether type equals or
        // differs from the literal "科幻".
        if (listType.isEmpty()) {
            //随机列表
            fluentQuery = LitePal.order("RANDOM()").limit(20);
        } else if (listType.equals("搜索历史")) {//搜索历史
            fluentQuery = LitePal.where("searchDate is not null and type = ?", "科幻").order("searchDate DESC");
        } else if (listType.equals("观影历史")) {//观影历史
            fluentQuery = LitePal.where("searchDate is not null and type != ?", "科幻").order("searchDate DESC");
        } else {
            // Any other label is matched exactly against type2, so listType "X" returns only rows
            // whose type2 is "X".
            fluentQuery = LitePal.where("type2 = ?", listType);
        }
        List<Videos> list = fluentQuery.find(Videos.class);
        videoList = list;
        videosAdapter.setList(videoList);
    }

    public void setupRecycler() {
        binding.recycleList.setLayoutManager(new LinearLayoutManager(context));
        videosAdapter = new VideosAdapter();
        videosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                // The position indexes videoList, which is the same list last given to the
                // adapter, so the extra is the tapped row.
                intent.putExtra("video", videoList.get(position));
                context.startActivity(intent);
            }
        });
        binding.recycleList.setAdapter(videosAdapter);
        // The adapter shows this layout when the query returns no rows.
        videosAdapter.setEmptyView(com.ypfndh.rgfuny.ewbhsekmvqx.R.layout.empty_ui);
    }
}
