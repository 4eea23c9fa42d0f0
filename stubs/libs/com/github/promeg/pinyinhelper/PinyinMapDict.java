/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper, not served by Maven Central): a user
 * dictionary of words whose pinyin differs from the one of their characters, one syllable per
 * character.
 */
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {
    public abstract Map<String, String[]> mapping();
}
