/*
 * Shows a list of Firearms rows loaded from the LitePal database, titled and filtered by the two
 * strings passed to show. initViews reads those extras, then initRecyclerView creates the adapter
 * before loadData queries the database and hands the rows to it. This order matters because
 * loadData writes into the adapter. Tapping a row opens its name and content in
 * ArticleDetailActivity.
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
import com.zenreria.zdzq.adapter.FirearmsAdapter;
import com.zenreria.zdzq.databinding.ActivityShowFirearmListBinding;
import com.zenreria.zdzq.entity.Firearms;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.LitePal;

public class ShowFirearmListActivity extends AdActivity<ActivityShowFirearmListBinding> {
    /**
     * Intent extra keys shared by show and initViews.
     */
    public static String EXTRA_TYPE = "mextra_type";
    public static String EXTRA_TITLE = "mextra_title";
    public List<Firearms> firearms;
    public FirearmsAdapter firearmsAdapter;
    public String type = "";
    public String title = "";
    public static void show(Context context, String title, String type) {
        Intent intent = new Intent(context, ShowFirearmListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.qmui_icon_topbar_back,R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            finish();
        });
        title = getIntent().getStringExtra(EXTRA_TITLE);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        binding.topBar.setTitle(title);
        initRecyclerView();
        loadData();
    }

    public void loadData() {
        // Three cases: an empty type gives 20 random rows of any type, the search-history label
        // gives the query below, and any other value gives 20 random rows of that type.
        if (type.isEmpty()) {
            firearms = LitePal.order("RANDOM()").limit(20).find(Firearms.class);
        }else if(type.equals("搜索历史")){
            // Search history holds the 科幻 rows whose searchDate is set, newest first, with no limit.
            firearms = LitePal.where("searchDate is not null and type = ?", "科幻")
                    .order("searchDate DESC")
                    .find(Firearms.class);
        } else {
            firearms = LitePal.where("type = ?", type)
                    .order("RANDOM()")
                    .limit(20)
                    .find(Firearms.class);
        }
        // The click handler indexes firearms, so this field and the adapter must hold the same
        // list.
        firearmsAdapter.setList(firearms);
    }

    public void initRecyclerView() {
        binding.recycleList.setLayoutManager(new LinearLayoutManager(activity));
        firearmsAdapter =new FirearmsAdapter();
        firearmsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ArticleDetailActivity.show(context,firearms.get(position).name,firearms.get(position).content,"");
            }
        });
        binding.recycleList.setAdapter(firearmsAdapter);
        // Shown when a query returns no rows.
        firearmsAdapter.setEmptyView(com.ypfndh.rgfuny.ewbhsekmvqx.R.layout.empty_ui);
    }
}
