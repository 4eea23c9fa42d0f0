/*
 * Wraps FamilyLoadCallback.onFamilyFinished in a Runnable bound to one callback, so the finish
 * call can be passed anywhere a task is accepted and run later.
 */
package com.veltavan.bxjd.view.main;

final class FamilyFinishedRunnable implements Runnable{
    private final FamilyFragment.FamilyLoadCallback callback;

    private FamilyFinishedRunnable(final FamilyFragment.FamilyLoadCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(final FamilyFragment.FamilyLoadCallback callback) {
        return new FamilyFinishedRunnable(callback);
    }

    @Override
    public void run() {
        this.callback.onFamilyFinished();

    }
}
