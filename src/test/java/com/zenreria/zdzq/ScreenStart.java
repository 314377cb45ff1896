/*
 * Runs as a test to start one screen picked by the screen system property and print its visible
 * texts. The activity class is matched by name suffix, first among launcher entries, then among
 * all declared activities. Every extra.* property becomes a string extra. The main looper is idled
 * with pauses so background results can arrive, then the window's views are printed depth-first.
 */
package com.zenreria.zdzq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen under Robolectric and prints the texts it shows, in view order:
 * mvn -q test -Dtest=ScreenStart -Dscreen=GobangActivity
 * The screen is found by its launcher entry, else among the declared activities; each
 * -Dextra.KEY=VALUE goes into the start intent as a string extra.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStart {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen");
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String className = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(intent, 0)) {
            // Matching on a dot plus the name avoids partial names. When several entries match,
            // the last one wins.
            if (info.activityInfo.name.endsWith("." + screen)) className = info.activityInfo.name;
        }
        if (className == null) {
            // Screens found only in the declared list start from an empty intent, without MAIN or
            // LAUNCHER.
            intent = new Intent();
            for (android.content.pm.ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + screen)) className = info.name;
            }
        }
        if (className == null) throw new IllegalArgumentException("No screen named " + screen);
        for (String key : System.getProperties().stringPropertyNames()) {
            // substring(6) drops the six characters of "extra.", so -Dextra.type=x puts "x" under
            // the key type.
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), System.getProperty(key));
        }
        Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent.setClassName(app, className)).setup().get();
        // Ten rounds of idling with a 50 ms sleep give about half a second for posted and
        // background work.
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) System.out.println(text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
