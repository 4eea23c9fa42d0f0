/*
 * Wraps FamilyCallbacks.clearFamilyCache in a Runnable, so the call can be handed to anything that
 * takes a task; each run makes exactly one call.
 */
package com.veltavan.bxjd.view.main;

final class FamilyClearCacheRunnable implements Runnable {
    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyClearCacheRunnable(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyClearCacheRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.clearFamilyCache();
    }
}
