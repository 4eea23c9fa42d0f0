/*
 * Wraps FamilyLoadCallback.onFamilyFailed in a Runnable bound to one callback, so the failure call
 * can be passed anywhere a task is accepted and run later.
 */
package com.veltavan.bxjd.view.main;

final class FamilyFailedRunnable implements Runnable {

    private final FamilyFragment.FamilyLoadCallback callback;

    private FamilyFailedRunnable(final FamilyFragment.FamilyLoadCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(final FamilyFragment.FamilyLoadCallback callback) {
        return new FamilyFailedRunnable(callback);
    }

    @Override
    public void run() {
        this.callback.onFamilyFailed();
    }
}
