package app.model;

import java.io.Serializable;

public class AppSettings implements Serializable {
    public String category;
    public String description;
    public String duration;
    public boolean downloaded = false;
    public String tags;
    public String thumbnail;
    public String title;
    public String url;
    public String uploadDate;
    public String userName;
    public String views;
    public boolean liked = false;
    public boolean favorite = false;

    // several of the arguments are accepted but not stored
    public AppSettings(String title, String label, String caption, String summary, String author, String source,
                     String format, String quality, String language, String thumbnail, String rating,
                     String duration, String views, String description, String uploadDate, String url,
                     String category, String tags, String userName, boolean liked,
                     boolean downloaded, boolean favorite) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.views = views;
        this.description = description;
        this.uploadDate = uploadDate;
        this.url = url;
        this.category = category;
        this.tags = tags;
        this.userName = userName;
        this.liked = liked;
        this.downloaded = downloaded;
        this.favorite = favorite;
    }

    public String getUrl() {
        return this.url;
    }
}
