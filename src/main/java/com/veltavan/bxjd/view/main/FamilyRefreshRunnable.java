/*
 * Runnable that calls refresh on the FamilyFragment given to create, once for each run, so the
 * refresh can be queued as a task.
 */
package com.veltavan.bxjd.view.main;

final class FamilyRefreshRunnable implements Runnable {

    private final FamilyFragment fragment;

    private FamilyRefreshRunnable(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final FamilyFragment fragment) {
        return new FamilyRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.refresh();
    }
}
