package com.veltavan.bxjd.view.main;

final class FamilyThrowableConsumer implements b.a.f.g {
    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyThrowableConsumer(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static b.a.f.g create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyThrowableConsumer(callbacks);
    }

    /**
     * Hands each error to the callbacks; a value that is not a Throwable throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.callbacks.onError((Throwable)obj);
    }
}
