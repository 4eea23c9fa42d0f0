/*
 * Wraps FamilyCallbacks.updateFamilyState in a Runnable bound to one callbacks object, so the
 * state update can be passed anywhere a task is accepted and run later.
 */
package com.veltavan.bxjd.view.main;

final class FamilyUpdateStateRunnable implements Runnable {
    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyUpdateStateRunnable(FamilyFragment.FamilyCallbacks callbacks) {

        this.callbacks = callbacks;

    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyUpdateStateRunnable(callbacks);
    }

    @Override
    public void run() {
        this.callbacks.updateFamilyState();
    }
}
