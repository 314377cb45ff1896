/*
 * Lists the items of one category in a three-column grid and opens the tapped item in
 * ArticleDetailActivity. Callers start it through startWithType, whose integer type picks both the
 * top-bar title and the data query in initViews. Views are reached through ButterKnife-annotated
 * fields, which ShowActivity_ViewBinding fills; they must be bound before initViews uses them. The
 * adapter starts empty and receives the selected list once the switch has run.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.MoreAdapter;
import com.zenreria.zdzq.databinding.ActivityShowBinding;
import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import data.DataSource;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShowActivity extends AdActivity<ActivityShowBinding> {
    private MoreAdapter adapter;
    private List<DataModel> dataList;
    /**
     * Package-visible rather than private so the binding class can assign these fields.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * initViews reads type back: values 0 to 9 select a genre keyword, and 10 selects a fixed
     * slice of all the data.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::closePage);
        adapter = new MoreAdapter(null);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        // Three columns with 14 dp and 13 dp spacing, converted to pixels for the current screen
        // density.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 14), QMUIDisplayHelper.dp2px(context, 13)));

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so the comedy list is shown.
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 0:
                topBar.setTitle("喜剧");
                dataList = DataSource.getListByKeyword("喜剧");
                break;
            case 1:
                topBar.setTitle("爱情");
                dataList = DataSource.getListByKeyword("爱情");
                break;
            case 2:
                topBar.setTitle("悬疑");
                dataList = DataSource.getListByKeyword("悬疑");
                break;
            case 3:
                topBar.setTitle("动作");
                dataList = DataSource.getListByKeyword("动作");
                break;
            case 4:
                topBar.setTitle("科幻");
                // The search keyword is the single character 幻 rather than the full title text.
                dataList = DataSource.getListByKeyword("幻");
                break;
            case 5:
                topBar.setTitle("剧情");
                dataList = DataSource.getListByKeyword("剧情");
                break;
            case 6:
                topBar.setTitle("冒险");
                dataList = DataSource.getListByKeyword("冒险");
                break;
            case 7:
                topBar.setTitle("动画");
                dataList = DataSource.getListByKeyword("动画");
                break;
            case 8:
                topBar.setTitle("犯罪");
                dataList = DataSource.getListByKeyword("犯罪");
                break;
            case 9:
                topBar.setTitle("恐怖");
                dataList = DataSource.getListByKeyword("恐怖");
                break;
            case 10:
                topBar.setTitle("全部精选");
                // Takes indices 10 to 69, which is 60 items; subList throws if the full list holds
                // fewer than 70 entries.
                dataList = DataSource.getAll().subList(10, 70);
                break;
        }
        adapter.setList(dataList);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes the adapter's list, which is the dataList set above.
                DataModel dataModel = adapter.getItem(i);
                ArticleDetailActivity.show(context, dataModel.getTitle(), dataModel.getContent(), "");
            }
        });
        // Passes the bound banner container and a second banner found directly by id.
        loadBannerAds(bannerView, findViewById(R.id.bannerView2));
    }

    private void closePage(View view) {
        finish();
    }
}
