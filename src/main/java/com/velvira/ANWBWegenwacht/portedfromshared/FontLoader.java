package com.velvira.ANWBWegenwacht.portedfromshared;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts (res/font) by name, each once.
 */
public final class FontLoader {
    private static final FontLoader INSTANCE = new FontLoader();
    private final Map<String, Typeface> fonts = new HashMap<>();

    public static FontLoader getInstance() {
        return INSTANCE;
    }

    /** Null when the app has no font of that name, which keeps the default typeface. */
    public Typeface getFont(String name, Context context) {
        if (!fonts.containsKey(name)) {
            int id = context.getResources().getIdentifier(name, "font", context.getPackageName());
            fonts.put(name, id == 0 ? null : ResourcesCompat.getFont(context, id));
        }
        return fonts.get(name);
    }
}
