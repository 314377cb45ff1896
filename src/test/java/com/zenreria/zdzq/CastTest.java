/*
 * Drives the cast flow under Robolectric: the ProjectionScreenActivity hub, its device dialog, and
 * the TPActivity cast screen, working with the App's renderer functions and its two-entry device
 * list. Each test first grants the three READ_MEDIA permissions and then sets or clears the
 * selected device on App. Results are read from toasts, shown dialogs, started intents, LitePal
 * ProjectionHistory rows and a pause probe sent to the renderer. Effects that are posted rather
 * than run at once only appear after the main looper is idled, so idle or idleFor follows each
 * such step.
 */
package com.zenreria.zdzq;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.model.MediaModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.activty.ProjectionScreenActivity;
import com.zenreria.zdzq.activty.TPActivity;
import com.zenreria.zdzq.entity.ProjectionHistory;

import callback.ControlCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cast hub, cast screen and device list, against the renderer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /**
     * The Robolectric application as App, whose deviceList, selectedDevice and iUPnPFunction the
     * tests read and set directly.
     */
    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // Granting every media permission up front lets the pick buttons reach the picker at once;
        // a test that needs a refusal denies one afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void hubConnectsThenCastsPickedVideo() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES); // a video pick needs only video
        ProjectionScreenActivity hub = Robolectric.buildActivity(ProjectionScreenActivity.class).setup().get();
        // not connected: the pick is replaced by the device list
        hub.findViewById(R.id.video).performClick();
        // Idles so that the posted toast and dialog exist before they are checked.
        idle();
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        // No picker request was started, because the missing device stopped the pick first.
        assertNull(shadowOf(hub).getNextStartedActivityForResult());
        RecyclerView list = deviceList();
        // Both devices are listed in deviceList order, and neither is marked while nothing is
        // selected.
        assertEquals(2, list.getChildCount());
        assertEquals("客厅电视", name(list, 0));
        assertEquals("卧室电视", name(list, 1));
        assertFalse(marked(list, 0) || marked(list, 1));
        // Tapping row 1 must select that exact object from app.deviceList and close the dialog.
        list.getChildAt(1).performClick();
        idle();
        assertSame(app.deviceList.get(1), app.selectedDevice);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // "connect" lists them again with the chosen one marked
        hub.findViewById(R.id.lianjie).performClick();
        // Only row 1 shows its iv_select mark now, matching the earlier tap.
        list = deviceList();
        assertFalse(marked(list, 0));
        assertTrue(marked(list, 1));
        // The dialog is dismissed by hand so it is not left showing when the pick button is tapped
        // next.
        ShadowDialog.getLatestDialog().dismiss();

        ShadowActivity.IntentForResult pick = pick(hub, R.id.video);
        assertEquals("video/*", pick.intent.getType());
        // A single picked item comes back through setData.
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/video/7")));
        // TestSupport.startNext launches the activity the hub started next, here the cast screen.
        TPActivity tp = TestSupport.startNext(hub, TPActivity.class);
        idle();
        List<ProjectionHistory> rows = LitePal.findAll(ProjectionHistory.class);
        // Exactly one history row follows the cast, with type "video" and the picked uri as its
        // path, and the cast screen stays open.
        assertEquals(1, rows.size());
        assertEquals("video", rows.get(0).getMediaType());
        assertEquals("content://media/video/7", rows.get(0).getMediaPath());
        assertFalse(tp.isFinishing());
    }

    @Test
    public void picksOpenCastScreenWithTheirModels() {
        // With device 0 already selected, every pick goes straight to the picker.
        app.setSelectedDevice(app.deviceList.get(0));
        ProjectionScreenActivity hub = Robolectric.buildActivity(ProjectionScreenActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = pick(hub, R.id.img);
        assertEquals("image/*", pick.intent.getType());
        // ClipData carries a multi-select result: the first uri comes from newRawUri and a second
        // is added, giving two images.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/images/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/images/2")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Intent tp = shadowOf(hub).getNextStartedActivity();
        // Images arrive as TYPE 1 with a MODEL_LIST; the audio case below arrives as TYPE 3 with a
        // single MODEL.
        assertEquals(1, tp.getIntExtra("TYPE", 0));
        ArrayList<MediaModel> images = tp.getParcelableArrayListExtra("MODEL_LIST");
        assertEquals(2, images.size());
        assertEquals("content://media/images/2", images.get(1).getPath());

        // a cancelled pick opens nothing
        pick = pick(hub, R.id.audio);
        assertEquals("audio/*", pick.intent.getType());
        // The data is null here, so the result handling has to look at the result code before
        // reading any data.
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(hub).getNextStartedActivity());

        pick = pick(hub, R.id.audio);
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/audio/3")));
        tp = shadowOf(hub).getNextStartedActivity();
        assertEquals(3, tp.getIntExtra("TYPE", 0));
        MediaModel audio = tp.getParcelableExtra("MODEL");
        assertEquals("content://media/audio/3", audio.getPath());
    }

    @Test
    public void imageSlideshowAdvancesOnItsIntervalAndWraps() {
        app.setSelectedDevice(app.deviceList.get(0));
        ArrayList<MediaModel> images = new ArrayList<>();
        images.add(new MediaModel("a.jpg", "/sdcard/a.jpg", MediaModel.TYPE_IMAGE));
        images.add(new MediaModel("b.jpg", "/sdcard/b.jpg", MediaModel.TYPE_IMAGE));
        // AUTO_PLAY 1 starts the slideshow over the two images.
        Robolectric.buildActivity(TPActivity.class, new Intent(app, TPActivity.class)
                .putParcelableArrayListExtra("MODEL_LIST", images).putExtra("TYPE", 1).putExtra("AUTO_PLAY", 1)).setup();
        idle();
        // Each cast saves one ProjectionHistory row, so the row names trace the slideshow in
        // order.
        assertEquals("[a.jpg]", castNames());
        // Nothing new at 2900 ms and b.jpg 100 ms later pins the interval at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals("[a.jpg]", castNames());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[a.jpg, b.jpg]", castNames());
        // Three more seconds pass the last image and wrap back to a.jpg.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[a.jpg, b.jpg, a.jpg]", castNames());
    }

    @Test
    public void videoTogglesPlayAndMuteAndConfirmedBackStops() {
        app.setSelectedDevice(app.deviceList.get(0));
        TPActivity tp = Robolectric.buildActivity(TPActivity.class, new Intent(app, TPActivity.class).putExtra("TYPE", 2)
                .putExtra("MODEL", new MediaModel("v.mp4", "/sdcard/v.mp4", MediaModel.TYPE_VIDEO))).setup().get();
        idle();
        assertEquals(View.VISIBLE, tp.findViewById(R.id.cl_video_controller).getVisibility());
        ImageView play = tp.findViewById(R.id.iv_play);
        // The first tap pauses: the icon turns to ic_play and a further pause is refused with code
        // 701.
        play.performClick();
        assertEquals(R.mipmap.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(701, pauseProbe()); // the renderer is paused
        // The second tap resumes, so the icon is ic_pause again and a probe pause succeeds with 0.
        play.performClick();
        assertEquals(R.mipmap.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(0, pauseProbe());

        // Mute toggles, and each tap toasts the new state.
        tp.findViewById(R.id.iv_mute).performClick();
        assertEquals("已静音", ShadowToast.getTextOfLatestToast());
        tp.findViewById(R.id.iv_mute).performClick();
        assertEquals("取消静音", ShadowToast.getTextOfLatestToast());

        // Once the cast is up, back opens a confirm dialog instead of finishing.
        tp.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(text(confirm.getWindow().getDecorView(), "是否退出投屏？"));
        assertFalse(tp.isFinishing());
        // 确定 sends stop, and the screen finishes only once the posted answer runs on idle.
        text(confirm.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(tp.isFinishing());
    }

    @Test
    public void failedCastOrStopClosesAndBackBeforeReadyLeavesAtOnce() {
        // The same audio intent is used for three separate launches, each a new TPActivity.
        Intent audio = new Intent(RuntimeEnvironment.getApplication(), TPActivity.class).putExtra("TYPE", 3)
                .putExtra("MODEL", new MediaModel("s.mp3", "/sdcard/s.mp3", MediaModel.TYPE_AUDIO));
        // no device selected: the renderer refuses
        TPActivity tp = Robolectric.buildActivity(TPActivity.class, audio).setup().get();
        // Without a device, play fails: error toast, the screen finishes, and no history row is
        // written.
        idle();
        assertEquals("投屏错误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(tp.isFinishing());
        assertEquals("[]", castNames());

        app.setSelectedDevice(app.deviceList.get(0));
        // shown, but the renderer has not answered yet
        tp = Robolectric.buildActivity(TPActivity.class, audio).create().start().resume().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Back before the answer finishes at once, with no confirm dialog replacing the loading
        // one.
        tp.onBackPressed();
        assertTrue(tp.isFinishing());
        assertSame(loading, ShadowDialog.getLatestDialog());
        // Idling runs the queued answer before the next launch.
        idle();

        // exit confirmed after the device went away: stop fails, the screen still closes
        tp = Robolectric.buildActivity(TPActivity.class, audio).setup().get();
        idle();
        tp.onBackPressed();
        // Clearing the device between back and 确定 makes stop fail; the screen must finish anyway.
        app.setSelectedDevice(null);
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(tp.isFinishing());
    }

    /** Taps a pick button; returns the picker request and clears it from the started screens. */
    private static ShadowActivity.IntentForResult pick(Activity hub, int button) {
        // Idles after the tap so that a posted picker launch has run before it is read.
        hub.findViewById(button).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
        // Clearing the started list keeps this picker request out of later next-started checks.
        shadowOf(hub).clearNextStartedActivities();
        return pick;
    }

    /**
     * Reset to -1 before each probe; it stays -1 if no callback runs during the idle.
     */
    private static int probeCode;

    /** Sends pause to the renderer; 0 when it was playing, else its error code. */
    private int pauseProbe() {
        probeCode = -1;
        // The answer comes after idle: onSuccess sets 0, onFailure sets its code, and onReceived
        // is ignored.
        app.iUPnPFunction.pause(new ControlCallback() {
            @Override
            public void onSuccess(ActionInvocation<? extends Service<?, ?>> task) {
                probeCode = 0;
            }

            @Override
            public void onFailure(ActionInvocation<? extends Service<?, ?>> task, int code, String msg) {
                probeCode = code;
            }

            @Override
            public void onReceived(ActionInvocation<? extends Service<?, ?>> task, Object... extra) {
            }
        });
        idle();
        return probeCode;
    }

    /**
     * Names of all saved ProjectionHistory rows in the order LitePal returns them, e.g. "[a.jpg,
     * b.jpg]".
     */
    private static String castNames() {
        List<String> names = new ArrayList<>();
        for (ProjectionHistory row : LitePal.findAll(ProjectionHistory.class)) names.add(row.getMediaName());
        return names.toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null; it
     * finds dialog messages and buttons by their text.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the latest dialog is showing, then advances 100 ms so its list rows exist
     * before they are read.
     */
    private static RecyclerView deviceList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dialog.findViewById(R.id.recycler_view);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * A row counts as marked only when iv_select is VISIBLE; INVISIBLE and GONE both count as
     * unmarked.
     */
    private static boolean marked(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE;
    }
}
