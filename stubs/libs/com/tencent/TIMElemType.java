/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): the kinds of message element.
 */
package com.tencent;

public enum TIMElemType {
    Text,
    Image,
    Sound,
    Custom,
    Face
}
