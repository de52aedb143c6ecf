package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import support.compat.util.cache.LruCache;

public final class DrawableCache extends LruCache<Object, Drawable> {
    public DrawableCache() {
        super(10);
    }
}
