package app.main.core.model;

import d.h.d.a.a_2;
import d.h.d.a.c_2;

public class LanguageItem {

    @a_2
    @c_2("id")
    public Integer id;
    @a_2
    @c_2("language")
    public String language;
    @a_2
    @c_2("image")
    public String image;

    /**
     * Primitive, so it starts false and can never be null.
     */
    public boolean selected;

}
