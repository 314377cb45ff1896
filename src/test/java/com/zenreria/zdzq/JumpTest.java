/*
 * Runs JumpKllkActivity with extras p (a package name), id (a long), dl and bk, and checks which
 * VIEW intent it starts and that it finishes in every case. With bk it opens that link inside the
 * package; without bk it opens the package's market page; if p or id is absent it starts nothing.
 */
package com.zenreria.zdzq;

import android.content.Intent;

import com.ss.android.downloadlib.activity.JumpKllkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JumpKllkActivity opens an app's deep link or its market page.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpTest {

    @Test
    public void opensDeepLinkElseMarketPage() {
        // bk becomes the intent data and p its target package.
        JumpKllkActivity jump = start(new Intent().putExtra("p", "com.example.shop").putExtra("id", 7L)
                .putExtra("dl", true).putExtra("bk", "shop://item/42"));
        Intent opened = shadowOf(jump).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("shop://item/42", opened.getDataString());
        assertEquals("com.example.shop", opened.getPackage());
        assertTrue(jump.isFinishing());

        // no link: the market page of the package
        jump = start(new Intent().putExtra("p", "com.example.shop").putExtra("id", 7L).putExtra("dl", true));
        opened = shadowOf(jump).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.shop", opened.getDataString());
        assertTrue(jump.isFinishing());
    }

    @Test
    public void missingPackageOrIdFinishesWithoutJumping() {
        // Each intent lacks one of p and id.
        for (Intent intent : new Intent[]{new Intent().putExtra("id", 7L),
                new Intent().putExtra("p", "com.example.shop")}) {
            JumpKllkActivity jump = start(intent);
            assertNull(shadowOf(jump).getNextStartedActivity());
            assertTrue(jump.isFinishing());
        }
    }

    private static JumpKllkActivity start(Intent intent) {
        // Pointing the intent at the activity lets buildActivity launch it with these extras.
        intent.setClass(RuntimeEnvironment.getApplication(), JumpKllkActivity.class);
        return Robolectric.buildActivity(JumpKllkActivity.class, intent).setup().get();
    }
}
