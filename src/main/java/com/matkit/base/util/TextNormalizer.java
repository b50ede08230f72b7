/*
 * Single helper for comparing ids: for example, " Shoes " and "SHOES" both become "shoes".
 */
package com.matkit.base.util;

import java.util.Locale;

public class TextNormalizer {
    /** Trimmed and lower-cased, so that ids written differently compare equal; null is "". */
    public static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }
}
