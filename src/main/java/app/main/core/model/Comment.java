package app.main.core.model;

import d.h.d.a.a_2;
import d.h.d.a.c_2;

/**
 * enabled is a boxed Boolean, and unboxing a null value throws NullPointerException.
 */
public class Comment {

    @a_2
    @c_2("user")
    public String user;
    @a_2
    @c_2("image")
    public String image;
    @a_2
    @c_2("created")
    public String created;
    @a_2
    @c_2("content")
    public String content;
    @a_2
    @c_2("enabled")
    public Boolean enabled;

    public String getContent() { return content; }

}
