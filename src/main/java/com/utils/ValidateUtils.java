package com.utils;

import java.util.regex.Pattern;

/**
 * Form checks: phone numbers, plate numbers, ID card numbers (15 digits, or 17 digits and a check
 * character), text made of one repeated character, and text hiding a mobile number.
 */
public class ValidateUtils {

    private static final Pattern ID15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final Pattern ID18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern PHONE_INSIDE = Pattern.compile("1\\d{10}");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    public static boolean isValidPhone(String text) { return StringUtils.isMobile(text); }
    public static boolean isPhone(String text) { return StringUtils.isMobile(text); }
    public static boolean isPhoneNumber(String text) { return StringUtils.isMobile(text); }
    public static boolean isMobile(String text) { return StringUtils.isMobile(text); }

    public static boolean isPlateNumber(String text) { return StringUtils.isPlateNumber(text); }

    public static boolean isIdCard15(String text) {
        return text != null && ID15.matcher(text.trim()).matches();
    }

    /** 18 characters whose last one is the checksum of the first 17. */
    public static boolean isIdCard18(String text) {
        if (text == null || !ID18.matcher(text.trim()).matches()) {
            return false;
        }
        String id = text.trim().toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }

    public static boolean isIdCard(String text) { return isIdCard18(text); }
    public static boolean isValid(String text) { return isIdCard18(text) || isIdCard15(text); }
    public static boolean isIdCardNumber(String text) { return isIdCard18(text) || isIdCard15(text); }

    /** Filler text made of one repeated character. */
    public static boolean isPromotionalText(String text) { return StringUtils.isSameChars(text); }

    public static boolean isValidContent(String text) { return StringUtils.isValidText(text); }

    public static boolean containsPhone(String text) {
        return text != null && PHONE_INSIDE.matcher(text).find();
    }
}
