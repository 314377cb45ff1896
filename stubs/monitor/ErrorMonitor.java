// Stand-in for the ad download SDK's error monitor (monitor.ErrorMonitor; the SDK is not a library of this build).
package monitor;

import android.util.Log;

/**
 * Collects the SDK's errors; here they go to the log.
 */
public class ErrorMonitor {

    private static final ErrorMonitor INSTANCE = new ErrorMonitor();

    public static ErrorMonitor getInstance() {
        return INSTANCE;
    }

    public void report(String msg) {
        Log.e("ErrorMonitor", msg);
    }
}
