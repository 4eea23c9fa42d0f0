/*
 * Lower-cases both strings and colours each match's range in a span over the original text.
 */
package com.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword in a text (case-insensitive).
 */
public class HighlightUtils {

    public static SpannableString highlight(int color, String text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // An empty keyword must return here, because indexOf("") would match at the same index
        // forever.
        if (TextUtils.isEmpty(keyword) || text == null) {
            return span;
        }
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        // The search resumes after each match, so matches never overlap: with the keyword "aa",
        // the text "aaa" gets one span, over 0..2.
        for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
