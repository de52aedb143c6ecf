/*
 * A single Gson-mapped name/value string pair, the element type of ApiResponse.values.
 */
package app.main.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NameValue {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("value")
    public String value;

}
