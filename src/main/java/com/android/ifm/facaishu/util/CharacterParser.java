package com.android.ifm.facaishu.util;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into pinyin (for sorting and filtering the friend list by letter);
 * PinyinUtil then compares the letters. Other characters are kept as they are.
 */
public class CharacterParser {
    private static CharacterParser instance;
    /**
     * Han-Latin gives pinyin with tone marks and Latin-ASCII strips them, e.g. 张 becomes zhang.
     * android.icu needs API 24.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of chs without tones or spaces, e.g. "张三" gives "zhangsan".
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII passes through unchanged. Other characters are converted one at a time and
            // trimmed, so no space enters. chs must not be null.
            sb.append(c < 128 ? String.valueOf(c) : transliterator.transliterate(String.valueOf(c)).trim());
        }
        return sb.toString();
    }
}
