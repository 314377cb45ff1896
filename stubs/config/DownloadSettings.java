// Stand-in for the ad download SDK's settings (config.DownloadSettings; the SDK is not a library of this build).
package config;

import org.json.JSONObject;

/**
 * The SDK settings, normally sent by its server. Nothing is sent here, so a key is unset until
 * something puts it into getConfig().
 */
public class DownloadSettings {

    private static final JSONObject CONFIG = new JSONObject();

    public static JSONObject getConfig() {
        return CONFIG;
    }
}
