/*
 * A stored video entry: the video file path, its cover picture path and a description title, each
 * read and written through plain getters and setters.
 */
package app.core.entity;

/**
 * A recorded video kept on the device: its file, cover picture and description.
 */
public class SaveVideoInfo {
    /**
     * A boxed Long, so the id stays null until it is set.
     */
    public Long id;
    public String videoPath;
    public String coverPath;
    public String descTitle;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }
}
