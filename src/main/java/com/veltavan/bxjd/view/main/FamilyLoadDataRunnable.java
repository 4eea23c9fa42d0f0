/*
 * Wraps FamilyCallbacks.loadFamilyData in a Runnable bound to one callbacks object, so the load
 * can be passed anywhere a task is accepted and run later.
 */
package com.veltavan.bxjd.view.main;

final class FamilyLoadDataRunnable implements Runnable {
    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyLoadDataRunnable(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyLoadDataRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.loadFamilyData();
    }

}
