package app.main.core.model;

import d.h.d.a.a_2;
import d.h.d.a.c_2;

/**
 * A pair of strings, and both stay null when unset.
 */
public class NameValue {

    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("value")
    public String value;

}
