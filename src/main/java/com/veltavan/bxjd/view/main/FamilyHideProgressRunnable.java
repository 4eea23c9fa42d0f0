/*
 * Wraps FamilyCallbacks.hideFamilyProgress in a Runnable bound to one callbacks object, so hiding
 * the progress can be passed anywhere a task is accepted.
 */
package com.veltavan.bxjd.view.main;

final class FamilyHideProgressRunnable implements Runnable {

    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyHideProgressRunnable(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyHideProgressRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.hideFamilyProgress();
    }

}
