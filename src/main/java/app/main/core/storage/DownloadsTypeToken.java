package app.main.core.storage;

import java.util.ArrayList;

import app.main.core.model.Post;
import d.h.d.c.a_2;

/**
 * ArrayList<Post> is recorded in this class's generic superclass, so it can be read at runtime
 * despite erasure.
 */
public class DownloadsTypeToken extends a_2<ArrayList<Post>> {

    public DownloadsTypeToken(DownloadStorage storage) { }
}
