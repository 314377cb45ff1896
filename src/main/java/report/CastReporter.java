package report;

import android.content.Context;

import com.zenreria.zdzq.entity.ProjectionHistory;

/**
 * Records each cast that started as a ProjectionHistory row.
 */
public class CastReporter {

    private static CastReporter instance;

    public static synchronized CastReporter get(Context context) {
        if (instance == null) {
            instance = new CastReporter();
        }
        return instance;
    }

    /**
     * Saves one row stamped with the current time. status is the kind of cast ("image", "video",
     * "audio") and is stored as the media type; extra is stored as the device address.
     */
    public void report(String name, String path, String status, String device, String extra) {
        new ProjectionHistory(name, path, status, device, extra, System.currentTimeMillis()).save();
    }
}
