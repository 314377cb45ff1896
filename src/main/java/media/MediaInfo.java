package media;

/**
 * The media handed to the renderer: id, URL (or path), display name and type (1 image, 2 video,
 * 3 audio).
 */
public class MediaInfo {

    private String id;
    private String url;
    private String name;
    private int mediaType;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
