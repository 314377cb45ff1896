// Stand-in for Cling's org.fourthline.cling.support.model.PositionInfo (Cling is not a library of this build).
package org.fourthline.cling.support.model;

/**
 * Where the renderer is: the URI of the current track and the time played in it ("HH:MM:SS").
 */
public class PositionInfo {

    private final String trackURI;
    private final String relTime;

    public PositionInfo(String trackURI, String relTime) {
        this.trackURI = trackURI;
        this.relTime = relTime;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }
}
