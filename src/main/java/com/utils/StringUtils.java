package com.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for the text fields: mobile numbers, plate numbers, nicknames, text made of one
 * repeated character, text without any letter, digit or Chinese character, emoji.
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{2,16}$");
    private static final Pattern MEANINGFUL = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9]");

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isMobileNumber(String text) { return isMobile(text); }
    public static boolean isPhoneNumber(String text) { return isMobile(text); }

    public static boolean isPlateNumber(String text) {
        return text != null && PLATE.matcher(text.trim().toUpperCase()).matches();
    }

    /** 2 to 16 Chinese characters, letters, digits or underscores. */
    public static boolean isValidNickname(String text) {
        return text != null && NICKNAME.matcher(text.trim()).matches();
    }

    /** Two or more characters, all the same one (e.g. "哈哈哈哈"), blanks ignored. */
    public static boolean isSameChars(String text) {
        if (text == null) {
            return false;
        }
        String s = text.replaceAll("\\s", "");
        if (s.length() < 2) {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            if (s.charAt(i) != s.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isRepeatedContent(String text) { return isSameChars(text); }
    public static boolean isRepetitive(String text) { return isSameChars(text); }
    public static boolean isDuplicate(String text) { return isSameChars(text); }

    /** Holds at least one Chinese character, letter or digit, and no emoji. */
    public static boolean isValidText(String text) {
        return text != null && MEANINGFUL.matcher(text).find() && !hasIllegalChar(text);
    }

    public static boolean isValidContent(String text) { return isValidText(text); }
    public static boolean isLegalText(String text) { return isValidText(text); }
    public static boolean isLegal(String text) { return isValidText(text); }
    public static boolean isValid(String text) { return isValidText(text); }

    /** Emoji and other characters outside the basic plane, control characters, or angle brackets. */
    public static boolean hasIllegalChar(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || c == '<' || c == '>'
                    || (Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t')) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsIllegalChars(String text) { return hasIllegalChar(text); }
}
