/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): one part of a message.
 */
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
