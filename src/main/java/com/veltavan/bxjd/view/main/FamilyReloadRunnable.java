/*
 * Runnable that calls reload on the FamilyFragment given to create, once for each run, so the
 * reload can be queued as a task.
 */
package com.veltavan.bxjd.view.main;

final class FamilyReloadRunnable implements Runnable {

    private final FamilyFragment fragment;
    private FamilyReloadRunnable(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final FamilyFragment fragment) {
        return new FamilyReloadRunnable(fragment);
    }


    @Override
    public void run() {
        this.fragment.reload();
    }
}
