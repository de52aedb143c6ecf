package app.main.core.model;

import d.h.d.a.a_2;
import d.h.d.a.c_2;

/**
 * Counts and ids are boxed and default to null, so unboxing an unset one throws
 * NullPointerException.
 */
public class Post {

    @a_2
    @c_2("id")
    public Integer postId;
    @a_2
    @c_2("title")
    public String title;
    @a_2
    @c_2("tags")
    public String tags;
    @a_2
    @c_2("type")
    public String type;
    @a_2
    @c_2("image")
    public String imageUrl;
    @a_2
    @c_2("thumbnail")
    public String thumbnail;
    @a_2
    @c_2("extension")
    public String extension;
    @a_2
    @c_2("video")
    public String video;
    @a_2
    @c_2("user")
    public String user;
    @a_2
    @c_2("userimage")
    public String userImage;
    @a_2
    @c_2("userid")
    public Integer userId;
    @a_2
    @c_2("like")
    public Integer likeCount;
    @a_2
    @c_2("woow")
    public Integer woowCount;
    @a_2
    @c_2("angry")
    public Integer angryCount;
    @a_2
    @c_2("sad")
    public Integer sadCount;
    @a_2
    @c_2("haha")
    public Integer hahaCount;
    @a_2
    @c_2("love")
    public Integer loveCount;
    @a_2
    @c_2("downloads")
    public Integer downloadCount;
    @a_2
    @c_2("comments")
    public Integer commentCount;
    @a_2
    @c_2("created")
    public String createdDate;
    @a_2
    @c_2("comment")
    public Boolean commentEnabled;
    public String path;

    /**
     * selected starts false and columns starts at 2. label and position have no default value.
     */
    public boolean selected = false;

    @a_2
    @c_2("review")
    public Boolean review = false;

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
