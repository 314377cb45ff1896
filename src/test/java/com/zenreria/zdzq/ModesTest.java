/*
 * Robolectric tests of the radar screen and the video mode chooser. The radar tests tap the view
 * for a random entry dialog, toggle scanning, and read the private sweepAngle field by reflection
 * while frames moves the main looper clock in 16 ms steps. They also call the static splitPair and
 * pickRandom helpers directly. The chooser tests click each mode and play the system's answer to
 * the video permission request through answer. opened then drains the recorded intents, skipping
 * the permission request, to tell which screen opened.
 */
package com.zenreria.zdzq;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;

import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.activty.DetailsShowActivity;
import com.zenreria.zdzq.activty.GsbfActivity;
import com.zenreria.zdzq.activty.LjActitivy;
import com.zenreria.zdzq.activty.RadarActivity;
import com.zenreria.zdzq.activty.VideoChangeActivity;
import com.zenreria.zdzq.view.RadarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModesTest {

    /** Runs the main looper frame by frame, so each animation frame sees its own time. */
    private static void frames(int n) {
        // Each step moves the clock by 16 ms, about one 60 Hz frame, so frame callbacks run at
        // distinct times and the sweep advances.
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    // ---- radar

    private static float sweep(RadarView radar) throws Exception {
        // Reflection on a private field: renaming sweepAngle in RadarView breaks this test.
        Field f = RadarView.class.getDeclaredField("sweepAngle");
        f.setAccessible(true);
        return f.getFloat(radar);
    }

    @Test
    public void radarTapShowsAnEntryAndScanSweepsUntilStopped() throws Exception {
        RadarActivity a = Robolectric.buildActivity(RadarActivity.class).setup().get();
        Button scan = a.findViewById(R.id.scanButton);
        RadarView radar = a.findViewById(R.id.radarView);
        radar.performClick();
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<String> names = Arrays.asList("异形", "铁血战士", "E.T.", "克林贡人", "瓦肯人", "虫族", "三体人");
        assertTrue(names.contains(d.getTitle().toString()));
        // The message must be longer than 10 characters and hold no colon.
        assertTrue(d.getMessage().length() > 10 && !d.getMessage().toString().contains(":"));

        ShadowChoreographer.setPaused(true); // animation frames follow the looper clock
        scan.performClick();
        assertEquals("停止扫描", scan.getText().toString());
        frames(30);
        float angle = sweep(radar);
        // After 30 frames (about 480 ms) the sweep has moved but is still short of a full turn.
        assertTrue(angle > 0 && angle < 360);
        frames(10);
        // Ten more frames must change the angle, so the animation keeps running.
        assertNotEquals(angle, sweep(radar), 0f);
        scan.performClick();
        assertEquals("开始扫描", scan.getText().toString());
        angle = sweep(radar);
        frames(30);
        // Once stopped, 30 more frames leave the angle exactly where it was.
        assertEquals(angle, sweep(radar), 0f);
    }

    @Test
    public void radarSplitPairAndPickRandomEdgeCases() {
        // The split is at the first colon, and the second part stops before any further colon, so
        // c is dropped.
        assertArrayEquals(new String[]{"a", "b"}, RadarActivity.splitPair("a:b:c"));
        // No colon gives the whole text and an empty second part.
        assertArrayEquals(new String[]{"abc", ""}, RadarActivity.splitPair("abc"));
        // A trailing colon is not taken as the split: the text stays whole, colon included.
        assertArrayEquals(new String[]{"a:", ""}, RadarActivity.splitPair("a:"));
        // A leading colon gives an empty first part.
        assertArrayEquals(new String[]{"", "b"}, RadarActivity.splitPair(":b"));

        ArrayList<String> list = new ArrayList<>(Arrays.asList("x", "y", "z"));
        Set<String> seen = new HashSet<>();
        // 200 draws from 3 items miss one with a chance of about 3 × (2/3)^200, below 1e-34, so
        // every item should be seen.
        for (int i = 0; i < 200; i++) seen.add(RadarActivity.pickRandom(list));
        assertEquals(new HashSet<>(list), seen);
        // Both null and an empty list must throw IllegalArgumentException with the same message.
        for (ArrayList<String> bad : Arrays.asList(null, new ArrayList<String>())) {
            try {
                RadarActivity.pickRandom(bad);
                fail("no error for " + bad);
            } catch (IllegalArgumentException e) {
                assertEquals("列表不能为空", e.getMessage());
            }
        }
    }

    // ---- video mode chooser and the permission flow it goes through

    private static final String VIDEO = Manifest.permission.READ_MEDIA_VIDEO;

    private static void grant() {
        // Marks the permission as granted for later checks; it does not answer a request already
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
    }

    /** The screen the chooser opened, passing over the system's permission dialog. */
    private static String opened(VideoChangeActivity a) {
        Intent next;
        // getNextStartedActivity consumes each intent. The permission request is recorded as a
        // started intent with ACTION_REQUEST_PERMISSIONS, so it is skipped, and null means no
        // other screen opened.
        while ((next = shadowOf(a).getNextStartedActivity()) != null)
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return next.getComponent().getClassName();
        return null;
    }

    private static void click(VideoChangeActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(VideoChangeActivity a, PermissionsRequest req, int result) {
        // Plays the system's answer by calling the callback directly, with one result for the
        // single requested permission.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoLinkModeOpensAtOnceAndLocalModeAfterTheUserGrants() {
        VideoChangeActivity a = Robolectric.buildActivity(VideoChangeActivity.class).setup().get();
        click(a, R.id.qib2);
        assertEquals(LjActitivy.class.getName(), opened(a));
        // Link mode needs no storage permission, so no request was made.
        assertNull(shadowOf(a).getLastRequestedPermission());

        click(a, R.id.qib1);
        assertEquals("存储权限：用于展示本地视频", ShadowToast.getTextOfLatestToast());
        PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{VIDEO}, req.requestedPermissions);
        assertNull(opened(a)); // nothing opens while the system asks
        // Granted before the answer, so a permission check inside the callback also sees it
        // granted.
        grant();
        answer(a, req, PackageManager.PERMISSION_GRANTED);
        assertEquals(GsbfActivity.class.getName(), opened(a));
    }

    @Test
    public void videoSwipeModeOpensNothingOnRefusalAndAtOnceWhenGranted() {
        VideoChangeActivity a = Robolectric.buildActivity(VideoChangeActivity.class).setup().get();
        click(a, R.id.qib3);
        PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        answer(a, req, PackageManager.PERMISSION_DENIED);
        // A refusal opens nothing.
        assertNull(opened(a));

        grant();
        // Toast count taken before the click, to prove the reason toast is not shown again.
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.qib3);
        assertEquals(DetailsShowActivity.class.getName(), opened(a));
        // granted already: no asking and no reason shown
        assertSame(req, shadowOf(a).getLastRequestedPermission());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
