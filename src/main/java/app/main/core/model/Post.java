/*
 * Gson-mapped post carrying ids, title, tags, media strings and type, author data, a count for
 * each reaction, download and comment counts, and flags. The fields without @Expose (path,
 * selected, columns, label, position) hold local state. DownloadStorage and FavoriteStorage use a
 * plain Gson, which ignores @Expose, so these local fields are saved and restored with the rest.
 * The two setters only assign label and position.
 */
package app.main.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Post {

    /**
     * Java names differ from the JSON keys here and below: for example "id" fills postId and
     * "like" fills likeCount.
     */
    @Expose
    @SerializedName("id")
    public Integer postId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("tags")
    public String tags;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("image")
    public String imageUrl;
    @Expose
    @SerializedName("thumbnail")
    public String thumbnail;
    @Expose
    @SerializedName("extension")
    public String extension;
    @Expose
    @SerializedName("video")
    public String video;
    @Expose
    @SerializedName("user")
    public String user;
    @Expose
    @SerializedName("userimage")
    public String userImage;
    @Expose
    @SerializedName("userid")
    public Integer userId;
    @Expose
    @SerializedName("like")
    public Integer likeCount;
    @Expose
    @SerializedName("woow")
    public Integer woowCount;
    @Expose
    @SerializedName("angry")
    public Integer angryCount;
    @Expose
    @SerializedName("sad")
    public Integer sadCount;
    @Expose
    @SerializedName("haha")
    public Integer hahaCount;
    @Expose
    @SerializedName("love")
    public Integer loveCount;
    @Expose
    @SerializedName("downloads")
    public Integer downloadCount;
    @Expose
    @SerializedName("comments")
    public Integer commentCount;
    @Expose
    @SerializedName("created")
    public String createdDate;
    @Expose
    @SerializedName("comment")
    public Boolean commentEnabled;
    public String path;

    public boolean selected = false;

    /**
     * Gson builds Post through its no-argument constructor, so this false default remains when the
     * JSON has no "review" key.
     */
    @Expose
    @SerializedName("review")
    public Boolean review = false;

    /**
     * Defaults to 2 under the same rule when the stored JSON lacks the field.
     */
    public int columns = 2;

    public String label;
    public int position;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
