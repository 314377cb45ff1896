/*
 * Robolectric tests that write small files into public storage folders, start a screen, and wait
 * with TestSupport.waitUntil until its background load fills the list or pager. Most tests then
 * tap a row and check the screen started next. The helpers share one flow: media creates a file
 * with a chosen modified time, tapRow clicks a laid-out row and runs the main looper, and
 * assertPlays opens the started intent with TestSupport.startNext and checks the player. The tests
 * also check the toast and delayed record reload of play-by-link, and the play and pause of pages
 * as the pager moves.
 */
package com.zenreria.zdzq;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.activty.DetailsShowActivity;
import com.zenreria.zdzq.activty.FileListActivity;
import com.zenreria.zdzq.activty.GsbfActivity;
import com.zenreria.zdzq.activty.LjActitivy;
import com.zenreria.zdzq.activty.PhotoViewActivity;
import com.zenreria.zdzq.activty.SimplePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Local videos, play by link, media pages and the my-videos / my-album list.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /** A small file in a public media folder; a later time lists it first. */
    private static String media(String folder, String name, long time) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes four bytes so the file exists with content; the tests use only its name, path
            // and time.
            out.write(new byte[]{0, 0, 0, 24});
        }
        // Set after the stream is closed, because writing updates the modified time and would
        // override the chosen value.
        file.setLastModified(time);
        return file.getAbsolutePath();
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // A holder is null until RecyclerView has laid out that row, so clicking before this wait
        // would throw a NullPointerException.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work posted by the click handler, so the started intent is recorded before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player got the name and path, and started playing. */
    private static void assertPlays(Activity from, String name, String path) {
        // startNext fails unless the last started intent targets SimplePlayer, then builds the
        // player from that same intent.
        SimplePlayer player = TestSupport.startNext(from, SimplePlayer.class);
        assertEquals(name, ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(path, video.getVideoPath());
        // START is the shadow state recorded once start() was called on the VideoView.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void localVideosGridPlaysTheTappedVideo() throws Exception {
        String older = media(Environment.DIRECTORY_MOVIES, "old.mp4", 1_000_000L);
        media(Environment.DIRECTORY_DCIM, "new.mp4", 2_000_000L);
        media(Environment.DIRECTORY_PICTURES, "photo.jpg", 3_000_000L);
        GsbfActivity activity = Robolectric.buildActivity(GsbfActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two rows, not three: the photo in Pictures is left out. Newest first puts new.mp4
        // (2,000,000) at row 0 and old.mp4 (1,000,000) at row 1.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        tapRow(list, 1);
        assertPlays(activity, "old.mp4", older);
    }

    @Test
    public void playByLinkNeedsInputAndListsTheRecord() throws Exception {
        LjActitivy activity = Robolectric.buildActivity(LjActitivy.class).setup().get();
        EditText input = activity.findViewById(R.id.search_ed);
        View play = activity.findViewById(R.id.qibent);
        RecyclerView records = activity.findViewById(R.id.rv);

        // With the input empty, play shows the toast and must start nothing.
        play.performClick();
        assertEquals("请输入正确的视频播放地址", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees only the toast raised by the keyboard search action.
        ShadowToast.reset();
        // The keyboard search action goes through the same empty-input check as the play button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的视频播放地址", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any posted start run, so the null really means no screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        String link = "http://localhost/clip.mp4";
        input.setText(link);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A link plays under a fixed title, with the link itself as the video path.
        assertPlays(activity, "链接播放", link);

        // the records are read again a second after playback starts
        assertEquals(0, records.getAdapter().getItemCount());
        // Advances the looper clock by one second so the delayed reload of the records runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitUntil(() -> records.findViewHolderForAdapterPosition(0) != null);
        View row = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("链接播放", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // One play gives exactly one record.
        assertEquals(1, records.getAdapter().getItemCount());
    }

    /**
     * Finds a page by the path its VideoView was given, so the test does not depend on the order
     * of the pager's children.
     */
    private static VideoView pageOf(ViewPager pager, String path) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            VideoView video = pager.getChildAt(i).findViewById(R.id.video_view);
            if (path.equals(shadowOf(video).getVideoPath())) return video;
        }
        // Thrown as an AssertionError so a missing page fails the test instead of erroring.
        throw new AssertionError("no page for " + path);
    }

    @Test
    public void mediaPagesPlayOnlyTheCurrentVideo() throws Exception {
        // a.mp4 has the later time, so it is expected as page 0, the current page when the screen
        // opens.
        String first = media(Environment.DIRECTORY_MOVIES, "a.mp4", 2_000_000L);
        String second = media(Environment.DIRECTORY_MOVIES, "b.mp4", 1_000_000L);
        DetailsShowActivity activity = Robolectric.buildActivity(DetailsShowActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Both pages exist as children because the pager keeps the page next to the current one.
        TestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        VideoView page0 = pageOf(pager, first);
        VideoView page1 = pageOf(pager, second);

        // once both are prepared only the current page plays
        shadowOf(page0).getOnPreparedListener().onPrepared(null);
        shadowOf(page1).getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadowOf(page0).getCurrentVideoState());
        assertFalse(page1.isPlaying());
        View cover0 = ((View) page0.getParent()).findViewById(R.id.image_view);
        // The cover image of the playing page is hidden once it plays.
        assertEquals(View.GONE, cover0.getVisibility());

        // Moving to page 1 must start it and pause page 0, whose play button reappears.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowVideoView.START, shadowOf(page1).getCurrentVideoState());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(page0).getCurrentVideoState());
        View playButton0 = ((View) page0.getParent()).findViewById(R.id.video_view_play);
        assertEquals(View.VISIBLE, playButton0.getVisibility());

        // a tap pauses the playing video and shows its play button
        page1.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(page1).getCurrentVideoState());
        View playButton1 = ((View) page1.getParent()).findViewById(R.id.video_view_play);
        assertEquals(View.VISIBLE, playButton1.getVisibility());
    }

    /**
     * A plain host Activity runs the list's companion launch helper, and startNext then opens the
     * intent that helper started.
     */
    private static <T extends Activity> T launchList(String type, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileListActivity.Companion.launch(host, type);
        return TestSupport.startNext(host, screen);
    }

    @Test
    public void myVideosPlaysAndMyAlbumShowsThePhoto() throws Exception {
        String video = media(Environment.DIRECTORY_MOVIES, "mine.mp4", 1_000_000L);
        // Both files share one time; each list must show only its own kind, so each count is 1.
        String photo = media(Environment.DIRECTORY_PICTURES, "mine.jpg", 1_000_000L);

        FileListActivity videos = launchList("我的视频", FileListActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        assertPlays(videos, "mine.mp4", video);

        FileListActivity album = launchList("我的相册", FileListActivity.class);
        RecyclerView photos = album.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> photos.getAdapter().getItemCount() == 1);
        tapRow(photos, 0);
        // peek leaves the intent in place, so startNext below still finds it.
        Intent shown = shadowOf(album).peekNextStartedActivity();
        // The viewer receives the tapped photo's path as a one-element list.
        assertEquals(Collections.singletonList(photo), shown.getStringArrayListExtra("paths"));
        PhotoViewActivity viewer = TestSupport.startNext(album, PhotoViewActivity.class);
        ViewPager pages = viewer.findViewById(R.id.view_pager);
        // One path gives one viewer page.
        assertEquals(1, pages.getAdapter().getCount());

        // without a type the list is my videos
        FileListActivity fallback = launchList(null, FileListActivity.class);
        RecyclerView defaults = fallback.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> defaults.getAdapter().getItemCount() == 1);
        tapRow(defaults, 0);
        // A null type falls back to the video list, so the same video plays.
        assertPlays(fallback, "mine.mp4", video);
    }
}
