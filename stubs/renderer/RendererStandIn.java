// Stand-in for the TV cast renderer (a UPnP/DLNA device reached through Cling) and its discovery on the
// network. The device is not rebuilt: it keeps the state the commands give it and answers from that.
package renderer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenreria.zdzq.App;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

import callback.ControlCallback;
import device.DeviceInfo;
import media.MediaInfo;
import upnp.IUPnPFunction;

/**
 * One renderer for every offered device. Commands change its state at once; each answer is posted
 * to the main thread, as a network answer comes later. With no device selected every command fails.
 */
public class RendererStandIn implements IUPnPFunction {

    /** UPnP AVTransport error: the command is not possible in the current state. */
    private static final int TRANSITION_NOT_AVAILABLE = 701;
    /** UPnP error: the action failed (no device to send it to). */
    private static final int ACTION_FAILED = 501;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaInfo media;
    private boolean playing;
    private boolean muted;
    /** Time played before the current run, and when the current run began. */
    private long playedMillis;
    private long playingSince;

    /** Offers the renderers "found" on the network and makes this the app's renderer. */
    public static void start(App app) {
        app.deviceList.add(new DeviceInfo("客厅电视"));
        app.deviceList.add(new DeviceInfo("卧室电视"));
        app.iUPnPFunction = new RendererStandIn();
    }

    @Override
    public void setMedia(MediaInfo media) {
        // A new track starts from the beginning, not yet playing.
        this.media = media;
        playing = false;
        playedMillis = 0;
    }

    @Override
    public void play(ControlCallback callback) {
        if (!hasMedia(callback)) return;
        if (!playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
        answer(callback);
    }

    @Override
    public void pause(ControlCallback callback) {
        if (!connected(callback)) return;
        if (!playing) {
            fail(callback, TRANSITION_NOT_AVAILABLE, "not playing");
            return;
        }
        playedMillis = played();
        playing = false;
        answer(callback);
    }

    @Override
    public void resume(ControlCallback callback) {
        play(callback);
    }

    @Override
    public void stop(ControlCallback callback) {
        if (!connected(callback)) return;
        playing = false;
        playedMillis = 0;
        answer(callback);
    }

    @Override
    public void setMute(boolean mute, ControlCallback callback) {
        if (!connected(callback)) return;
        muted = mute;
        answer(callback);
    }

    @Override
    public void getPositionInfo(ControlCallback callback) {
        if (!connected(callback)) return;
        long s = played() / 1000;
        String uri = media == null || media.getUrl() == null ? "" : media.getUrl();
        PositionInfo info = new PositionInfo(uri, String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        handler.post(() -> callback.onReceived(new ActionInvocation<Service<?, ?>>(), info));
    }

    private long played() {
        return playing ? playedMillis + SystemClock.uptimeMillis() - playingSince : playedMillis;
    }

    private boolean connected(ControlCallback callback) {
        if (App.getContext().isConnected()) return true;
        fail(callback, ACTION_FAILED, "no device selected");
        return false;
    }

    private boolean hasMedia(ControlCallback callback) {
        if (!connected(callback)) return false;
        if (media != null && !TextUtils.isEmpty(media.getUrl())) return true;
        fail(callback, TRANSITION_NOT_AVAILABLE, "no media");
        return false;
    }

    private void answer(ControlCallback callback) {
        handler.post(() -> callback.onSuccess(new ActionInvocation<Service<?, ?>>()));
    }

    private void fail(ControlCallback callback, int code, String msg) {
        handler.post(() -> callback.onFailure(new ActionInvocation<Service<?, ?>>(), code, msg));
    }
}
