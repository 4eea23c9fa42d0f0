package com.veltavan.bxjd.view.main;

final class FamilyBooleanConsumer implements b.a.f.g {
    private final FamilyFragment fragment;

    private FamilyBooleanConsumer(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static b.a.f.g create(final FamilyFragment fragment) {
        return new FamilyBooleanConsumer(fragment);
    }

    /**
     * Passes the refresh result on; a value that is not a Boolean throws ClassCastException.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.fragment.onRefreshResult((Boolean)obj);
    }
}
