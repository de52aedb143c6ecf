/*
 * Serializable record of one video's details, with every value held as a string and an optional
 * list of child items nested under it, so one entry can group others.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class VideoItem implements Serializable {
    /**
     * Null unless the twelve-argument constructor supplies it; Java serialization of this object
     * succeeds only if the list and every item in it are serializable.
     */
    public List<VideoItem> children;
    public String description;
    public String name;
    public String length;
    public String viewCount;
    public String uploadDate;
    public String likes;
    public String categoryName;
    public String thumbnail;
    public String url;
    public String tags;
    public String videoId;

    /**
     * Argument order differs from field declaration order and every argument is a String, so two
     * swapped arguments still compile; children is left null here.
     */
    public VideoItem(String videoId, String name, String description, String length, String url, String viewCount, String uploadDate, String likes, String thumbnail, String tags, String categoryName) {
        this.videoId = videoId;
        this.name = name;
        this.description = description;
        this.length = length;
        this.url = url;
        this.viewCount = viewCount;
        this.uploadDate = uploadDate;
        this.likes = likes;
        this.thumbnail = thumbnail;
        this.tags = tags;
        this.categoryName = categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Same order as the eleven-argument constructor, with the child list added last and stored as
     * given.
     */
    public VideoItem(String videoId, String name, String description, String length, String url, String viewCount, String uploadDate, String likes, String thumbnail, String tags, String categoryName, List<VideoItem> children) {
        this.videoId = videoId;
        this.name = name;
        this.description = description;
        this.length = length;
        this.url = url;
        this.viewCount = viewCount;
        this.uploadDate = uploadDate;
        this.likes = likes;
        this.thumbnail = thumbnail;
        this.tags = tags;
        this.categoryName = categoryName;
        this.children = children;
    }

    public String getVideoId() {
        return this.videoId;
    }

    /**
     * Leaves every field null; callers fill the public fields directly afterwards.
     */
    public VideoItem() {
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
}
