/*
 * Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk, not served by Maven
 * Central): the tracking options. The stand-in collects nothing, so they are accepted only.
 */
package com.growingio.android.sdk.collection;

public class Configuration {

    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }
}
