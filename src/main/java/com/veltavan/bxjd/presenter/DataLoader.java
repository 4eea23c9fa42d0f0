package com.veltavan.bxjd.presenter;

/**
 * The contract between the loaders (presenters) and their screens: a loader reports through a
 * Callback, handing over its result as a CallbackResult subclass.
 */
public class DataLoader {

    public interface Callback {
        void onSuccess(CallbackResult result);

        void onFailure();
    }

    /** Base of the results a loader hands to onSuccess. */
    public static class CallbackResult {
    }

    /** Listener a loader may be given instead of a Callback. */
    public interface DataListener {
    }
}
