/*
 * Wraps FamilyCallbacks.showFamilyList in a Runnable bound to one callbacks object, so switching
 * to the list can be passed anywhere a task is accepted.
 */
package com.veltavan.bxjd.view.main;

final class FamilyShowListRunnable implements Runnable {

    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyShowListRunnable(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyShowListRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.showFamilyList();
    }
}
