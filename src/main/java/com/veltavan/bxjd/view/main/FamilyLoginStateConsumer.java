package com.veltavan.bxjd.view.main;

final class FamilyLoginStateConsumer implements b.a.f.g {
    private final FamilyFragment fragment;

    private FamilyLoginStateConsumer(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    public static b.a.f.g create(final FamilyFragment fragment) {
        return new FamilyLoginStateConsumer(fragment);
    }

    /**
     * Passes the login state on; a value that is not a Boolean throws ClassCastException.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.fragment.onLoginStateChanged((Boolean)obj);
    }
}
