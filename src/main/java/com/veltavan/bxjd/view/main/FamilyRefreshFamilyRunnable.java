/*
 * Wraps FamilyCallbacks.refreshFamily in a Runnable bound to one callbacks object, so the refresh
 * can be passed anywhere a task is accepted and run later.
 */
package com.veltavan.bxjd.view.main;

final class FamilyRefreshFamilyRunnable implements Runnable {

    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyRefreshFamilyRunnable(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyRefreshFamilyRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.refreshFamily();
    }
}
