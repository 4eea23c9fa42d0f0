/*
 * Runnable that, each time it runs, calls setFamilyVisible on the given FamilyCallbacks with a
 * boolean chosen when it was created.
 */
package com.veltavan.bxjd.view.main;

final class FamilyBooleanRunnable implements Runnable {

    private final FamilyFragment.FamilyCallbacks target;

    /**
     * Fixed in the constructor, so every run of one instance sends the same value.
     */
    private final boolean flag;

    private FamilyBooleanRunnable(FamilyFragment.FamilyCallbacks target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    public static Runnable create(final FamilyFragment.FamilyCallbacks target, boolean s) {
        return new FamilyBooleanRunnable(target, s);
    }


    @Override
    public void run() {
        this.target.setFamilyVisible(flag);

    }
}
