/*
 * LRU cache of drawables keyed by any object, capped at ten units of size.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import android.support.v4.util.LruCache;

public final class DrawableCache extends LruCache<Object, Drawable> {
    public DrawableCache() {
        super(10);
    }
}
