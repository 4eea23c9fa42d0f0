/*
 * Wraps FamilyCallbacks.showFamilyDetail in a Runnable bound to one callbacks object, so switching
 * to the detail can be passed anywhere a task is accepted.
 */
package com.veltavan.bxjd.view.main;

final class FamilyShowDetailRunnable implements Runnable {

    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyShowDetailRunnable(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyShowDetailRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.showFamilyDetail();
    }
}
