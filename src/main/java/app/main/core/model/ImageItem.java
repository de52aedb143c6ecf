/*
 * Gson-mapped image entry with a numeric id, a title and an image string, read from "id", "title"
 * and "image".
 */
package app.main.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageItem {

    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("image")
    public String image;

}
