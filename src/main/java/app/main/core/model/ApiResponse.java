package app.main.core.model;

import java.util.List;

import d.h.d.a.a_2;
import d.h.d.a.c_2;

/**
 * values starts as null, not an empty list, so check it before iterating.
 */
public class ApiResponse {

    @a_2
    @c_2("values")
    public List<NameValue> values = null;
    @a_2
    @c_2("code")
    public Integer code;
    @a_2
    @c_2("message")
    public String message;

}
