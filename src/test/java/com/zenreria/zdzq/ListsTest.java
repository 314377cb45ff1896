/*
 * Tests the movie category grid, the firearms list and the video list, each launched from a bare
 * host activity through the screens' static starters and picked up with TestSupport.startNext.
 * Movie rows come from the bundled DataSource, while firearm and video rows come from records the
 * test saves first, some with a searchDate and some without. Assertions compare the titles of the
 * laid-out RecyclerView rows in order, and tapping a row opens the article or player screen
 * checked next.
 */
package com.zenreria.zdzq;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.activty.ArticleDetailActivity;
import com.zenreria.zdzq.activty.ShowActivity;
import com.zenreria.zdzq.activty.ShowFirearmListActivity;
import com.zenreria.zdzq.activty.ShowVideoListActivity;
import com.zenreria.zdzq.activty.VideoPlayerActivity;
import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.entity.Firearms;
import com.zenreria.zdzq.entity.Videos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import data.DataSource;

import static com.zenreria.zdzq.TestSupport.text;
import static org.junit.Assert.*;

/**
 * Movie category grid, firearms list, video list.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Plain activity used only as the context screens are started from; rebuilt before each test.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void categoryGridListsItsMoviesAndOpensTheArticle() throws Exception {
        ShowActivity.startWithType(host, 4);
        ShowActivity show = TestSupport.startNext(host, ShowActivity.class);
        // Type 4 is the 科幻 category: eight movies, the first being the first DataSource match for
        // 幻.
        assertEquals("科幻", title(show));
        RecyclerView list = show.findViewById(R.id.list);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());
        DataModel first = DataSource.getListByKeyword("幻").get(0);
        assertEquals(first.getTitle(), text(list.getChildAt(0), R.id.title));

        // Tapping that row opens its article with the same title and content.
        list.getChildAt(0).performClick();
        ArticleDetailActivity article = TestSupport.startNext(show, ArticleDetailActivity.class);
        assertEquals(first.getTitle(), text(article.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(first.getContent(), text(article.getWindow().getDecorView(), R.id.tv_content));

        // Type 10: 全部精选 holds entries 10..69 of the whole list.
        ShowActivity.startWithType(host, 10);
        ShowActivity all = TestSupport.startNext(host, ShowActivity.class);
        assertEquals("全部精选", title(all));
        RecyclerView allList = all.findViewById(R.id.list);
        TestSupport.waitUntil(() -> allList.getChildCount() > 0);
        assertEquals(60, allList.getAdapter().getItemCount());
        // The first row is entry 10 of DataSource.getAll().
        assertEquals(DataSource.getAll().get(10).getTitle(), text(allList.getChildAt(0), R.id.title));
    }

    @Test
    public void firearmsListShowsCategoryAndSearchHistoryNewestFirstAndOpensTheArticle() throws Exception {
        ShowFirearmListActivity.show(host, "搜索历史", "搜索历史");
        ShowFirearmListActivity none = TestSupport.startNext(host, ShowFirearmListActivity.class);
        RecyclerView noneList = none.findViewById(R.id.recycle_list);
        // With nothing saved yet the search history shows the adapter's empty view at position 0.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, noneList.getAdapter().getItemViewType(0));

        // Four 科幻 records and one 战争 record; M1911 has no search date, and P226 keeps its trailing
        // space.
        firearm("P226 ", "瑞士手枪", "科幻", 1000L);
        firearm("AK-47", "突击步枪", "科幻", 3000L);
        firearm("M1911", "半自动手枪", "科幻", null);
        firearm("M4", "卡宾枪", "科幻", 2000L);
        firearm("M16", "步枪", "战争", 4000L);

        ShowFirearmListActivity.show(host, "战争", "战争");
        RecyclerView war = TestSupport.startNext(host, ShowFirearmListActivity.class).findViewById(R.id.recycle_list);
        // The 战争 category lists only M16.
        assertEquals(Arrays.asList("M16"), rowTitles(war));

        ShowFirearmListActivity.show(host, "搜索历史", "搜索历史");
        ShowFirearmListActivity screen = TestSupport.startNext(host, ShowFirearmListActivity.class);
        assertEquals("搜索历史", title(screen));
        RecyclerView list = screen.findViewById(R.id.recycle_list);
        // The history lists AK-47 (3000), M4 (2000) and P226 (1000), newest first, and leaves out
        // undated M1911.
        assertEquals(Arrays.asList("AK-47", "M4", "P226 "), rowTitles(list));

        // Row 1 is M4, so its article shows M4 and its content.
        list.getChildAt(1).performClick();
        ArticleDetailActivity article = TestSupport.startNext(screen, ArticleDetailActivity.class);
        assertEquals("M4", text(article.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("卡宾枪", text(article.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void firearmsListRandomTakesTwentyAndEmptyTableShowsEmptyView() throws Exception {
        ShowFirearmListActivity.show(host, "推荐", "");
        ShowFirearmListActivity empty = TestSupport.startNext(host, ShowFirearmListActivity.class);
        RecyclerView emptyList = empty.findViewById(R.id.recycle_list);
        // With an empty table the 推荐 list has one item, the empty view.
        assertEquals(1, emptyList.getAdapter().getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, emptyList.getAdapter().getItemViewType(0));

        for (int i = 0; i < 25; i++) firearm("枪" + i, "", null, null);
        ShowFirearmListActivity.show(host, "推荐", "");
        ShowFirearmListActivity screen = TestSupport.startNext(host, ShowFirearmListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_list);
        // Twenty-five records are saved, but the random list shows 20.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void videoListByCategoryAndHistoryAndPlayingStampsTheRow() throws Exception {
        video("星际穿越", "科幻", "太空", 1000L);
        video("火星救援", "科幻", "太空", 3000L);
        video("地心引力", "剧情", "太空", null);
        video("速度与激情", "动作", "飙车", 2000L);
        video("罗马假日", "爱情", "经典", 500L);

        // The 太空 category lists its three videos in the order they were saved.
        ShowVideoListActivity.start(host, "太空", "太空");
        ShowVideoListActivity category = TestSupport.startNext(host, ShowVideoListActivity.class);
        assertEquals("太空", title(category));
        RecyclerView list = category.findViewById(R.id.recycle_list);
        assertEquals(Arrays.asList("星际穿越", "火星救援", "地心引力"), rowTitles(list));

        // 搜索历史 lists 火星救援 (3000) before 星际穿越 (1000), 观影历史 lists 速度与激情 (2000) before 罗马假日 (500),
        // undated 地心引力 is in neither, and an empty type lists all five.
        assertEquals(Arrays.asList("火星救援", "星际穿越"), videoTitles("搜索历史"));
        assertEquals(Arrays.asList("速度与激情", "罗马假日"), videoTitles("观影历史"));
        assertEquals(5, videoList("").getAdapter().getItemCount());

        // Opening 地心引力 plays it and stamps it now, so it heads 观影历史.
        list.getChildAt(2).performClick();
        VideoPlayerActivity player = TestSupport.startNext(category, VideoPlayerActivity.class);
        assertEquals("地心引力", text(player.getWindow().getDecorView(), R.id.tv_video_title));
        assertEquals(Arrays.asList("地心引力", "速度与激情", "罗马假日"), videoTitles("观影历史"));
    }

    private RecyclerView videoList(String type) {
        // Launches the video list for a type and returns its RecyclerView.
        ShowVideoListActivity.start(host, type, type);
        return TestSupport.startNext(host, ShowVideoListActivity.class).findViewById(R.id.recycle_list);
    }

    private List<String> videoTitles(String type) throws Exception {
        return rowTitles(videoList(type));
    }

    private static void firearm(String name, String content, String type, Long date) {
        Firearms f = new Firearms();
        f.name = name;
        f.content = content;
        f.type = type;
        // A null date leaves the record unstamped; assertTrue on save stops the test at once if
        // the insert fails.
        f.searchDate = date == null ? null : new Date(date);
        assertTrue(f.save());
    }

    private static void video(String title, String type, String type2, Long date) {
        Videos v = new Videos();
        v.title = title;
        v.type = type;
        v.type2 = type2;
        // Each url is a path built from the title.
        v.url = "/sdcard/" + title + ".mp4";
        v.searchDate = date == null ? null : new Date(date);
        assertTrue(v.save());
    }

    private static List<String> rowTitles(RecyclerView list) throws Exception {
        int count = list.getAdapter().getItemCount();
        // Waits until one child view exists per adapter item, so getChildAt(i) covers every row;
        // the list must be short enough for every row to be laid out.
        TestSupport.waitUntil(() -> list.getChildCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(text(list.getChildAt(i), R.id.title));
        return titles;
    }

    private static String title(Activity activity) {
        // Reads the title text of the QMUI top bar.
        QMUITopBarLayout bar = activity.findViewById(R.id.topbar);
        return bar.getTitleView().getText().toString();
    }
}
