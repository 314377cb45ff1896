package upnp;

import callback.ControlCallback;
import media.MediaInfo;

/**
 * Commands to the selected cast renderer. Each answer comes later through its callback.
 */
public interface IUPnPFunction {

    /** The media the next play() casts. */
    void setMedia(MediaInfo media);

    void play(ControlCallback callback);

    void pause(ControlCallback callback);

    void resume(ControlCallback callback);

    void stop(ControlCallback callback);

    void setMute(boolean mute, ControlCallback callback);

    /** Answers through onReceived with a PositionInfo. */
    void getPositionInfo(ControlCallback callback);
}
