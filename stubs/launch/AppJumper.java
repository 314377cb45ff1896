// Stand-in for the ad download SDK's app jumper (launch.AppJumper; the SDK is not a library of this build).
package launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import monitor.ErrorMonitor;

/**
 * Opens another app: by its deep link, or its page in the app market. The id (the ad's) and the
 * last flag are the SDK's bookkeeping and change nothing here.
 */
public class AppJumper {

    /** Opens deepLink in the app pkg. */
    public static void jumpWithDeepLink(Activity activity, String pkg, long id, String deepLink, boolean flag) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(pkg));
    }

    /** Opens market://details?id=pkg in the market app. */
    public static void jumpToMarket(Activity activity, String pkg, long id, boolean flag) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorMonitor.getInstance().report("no app for " + intent.getData());
        }
    }
}
