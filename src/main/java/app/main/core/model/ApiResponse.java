/*
 * Gson-mapped response envelope: a status code, a message and a list of name/value pairs, each
 * read from its own JSON key.
 */
package app.main.core.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    /**
     * Stays null when the JSON has no "values" key.
     */
    @Expose
    @SerializedName("values")
    public List<NameValue> values = null;
    @Expose
    @SerializedName("code")
    public Integer code;
    @Expose
    @SerializedName("message")
    public String message;

}
