package app.main.core.storage;

import java.util.ArrayList;

import app.main.core.model.LanguageItem;
import d.h.d.c.a_2;

/**
 * ArrayList<LanguageItem> is recorded in this class's generic superclass, so it can be read at
 * runtime despite erasure.
 */
public class LanguageListTypeToken extends a_2<ArrayList<LanguageItem>> {

    public LanguageListTypeToken(PrefsStorage storage) { }
}
