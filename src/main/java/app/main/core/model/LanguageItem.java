/*
 * Gson-mapped language entry (id, name, image) plus a selected flag that is tied to no JSON key.
 */
package app.main.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageItem {

    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("image")
    public String image;

    public boolean selected;

}
