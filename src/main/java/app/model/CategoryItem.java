/*
 * A Serializable record of one category as parsed from the category list response: its id, name,
 * thumbnail and video count, all kept as strings.
 */
package app.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    public String categoryId;
    public String name;
    public String videoCount;
    public String thumbnail;

    // the third argument is not stored
    public CategoryItem(String categoryId, String name, String image, String thumbnail, String videoCount) {
        this.categoryId = categoryId;
        this.name = name;
        this.thumbnail = thumbnail;
        this.videoCount = videoCount;
    }
}
