/*
 * Reads a package name, a nonzero id and optional deep-link extras from the launching intent, then
 * asks AppJumper to open the deep link or a market page for that package. Bad input is reported to
 * ErrorMonitor before the activity finishes, and onPause also finishes it, so it closes as soon as
 * it loses the foreground.
 */
package com.ss.android.downloadlib.activity;

import android.content.Intent;
import android.text.TextUtils;

import util.ActivityHelper;

import config.DownloadSettings;

import launch.AppJumper;

import monitor.ErrorMonitor;

public class JumpKllkActivity extends TTDelegateActivity {
    @Override
    protected void handleIntent() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            ErrorMonitor.getInstance().report("handleIntent is null");
            ActivityHelper.finish(this);
            return;
        }
        String pkg = intent.getStringExtra("p");
        long id = intent.getLongExtra("id", 0L);
        // getLongExtra returns 0 when "id" is absent, so a missing id and an explicit 0 are both
        // rejected.
        if (TextUtils.isEmpty(pkg) || id == 0L) {
            ErrorMonitor.getInstance().report("getPackage or id is null");
            ActivityHelper.finish(this);
            return;
        }
        boolean isDeepLink = intent.getBooleanExtra("dl", false);
        String deepLink = intent.getStringExtra("bk");
        int abTest;
        // The deep link is used only when "dl" is true and "bk" is non-empty; otherwise the market
        // path runs.
        if (isDeepLink && !TextUtils.isEmpty(deepLink)) {
            AppJumper.jumpWithDeepLink(this, pkg, id, deepLink, true);
            ActivityHelper.finish(this);
        } else if (1 == (abTest = DownloadSettings.getConfig().optInt("ab", 0))) {
            // with the "ab" flag on, the activity is left open here
            AppJumper.jumpToMarket(this, pkg, id, true);
        } else {
            AppJumper.jumpToMarket(this, pkg, id, false);
            ActivityHelper.finish(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityHelper.finish(this);
    }
}
