/*
 * Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk, not served by Maven
 * Central): marks the methods its build plugin instrumented. It carries no behaviour.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Instrumented {
}
