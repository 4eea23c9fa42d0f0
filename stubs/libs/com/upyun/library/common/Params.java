/*
 * Stand-in for the upyun upload SDK (com.upyun.library, not served by Maven Central): names of the
 * form upload parameters.
 */
package com.upyun.library.common;

public final class Params {
    /** Where the file is stored, e.g. "/test/123.jpg". */
    public static final String SAVE_KEY = "save-key";
    public static final String BUCKET = "bucket";

    private Params() {
    }
}
