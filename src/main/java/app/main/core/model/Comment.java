/*
 * Gson-mapped comment entry holding the author name and image, creation text, body and an enabled
 * flag; getContent returns the body.
 */
package app.main.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @Expose
    @SerializedName("user")
    public String user;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("created")
    public String created;
    @Expose
    @SerializedName("content")
    public String content;
    /**
     * Boxed, so it is null when the JSON omits "enabled".
     */
    @Expose
    @SerializedName("enabled")
    public Boolean enabled;

    public String getContent() { return content; }

}
