/*
 * Wraps one JSONObject that each add(..) fills, and build() returns it.
 */
package com.quanora.kepler.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON parameters of a loan flow: Parameters.toJSON().add(k, v)...build().
 */
public class Parameters {

    private final JSONObject json = new JSONObject();

    public static Parameters toJSON() {
        return new Parameters();
    }

    public Parameters add(String key, Object value) {
        try {
            // Null is stored as JSONObject.NULL, so the key stays in the output as null.
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // JSONException is wrapped in an unchecked exception that names the offending key.
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
