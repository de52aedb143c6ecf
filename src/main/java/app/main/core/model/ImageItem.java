package app.main.core.model;

import d.h.d.a.a_2;
import d.h.d.a.c_2;

/**
 * id is a boxed Integer that may be null, so compare it with equals, not ==.
 */
public class ImageItem {

    @a_2
    @c_2("id")
    public Integer id;
    @a_2
    @c_2("title")
    public String title;
    @a_2
    @c_2("image")
    public String image;

}
