/*
 * Wraps FamilyLoadCallback.onFamilyLoaded in a Runnable bound to one callback, so the loaded call
 * can be passed anywhere a task is accepted and run later.
 */
package com.veltavan.bxjd.view.main;

final class FamilyLoadedRunnable implements Runnable {

    private final FamilyFragment.FamilyLoadCallback callback;

    private FamilyLoadedRunnable(final FamilyFragment.FamilyLoadCallback callback) {

        this.callback = callback;
    }

    public static Runnable create(final FamilyFragment.FamilyLoadCallback callback) {
        return new FamilyLoadedRunnable(callback);
    }

    @Override
    public void run() {
        this.callback.onFamilyLoaded();
    }
}
