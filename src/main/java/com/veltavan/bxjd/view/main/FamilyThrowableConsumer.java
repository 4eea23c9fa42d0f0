/*
 * RxJava consumer that passes each emitted value, cast to Throwable, to onError on the
 * FamilyCallbacks given to create.
 */
package com.veltavan.bxjd.view.main;

final class FamilyThrowableConsumer implements io.reactivex.functions.Consumer {
    private final FamilyFragment.FamilyCallbacks callbacks;

    private FamilyThrowableConsumer(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static io.reactivex.functions.Consumer create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyThrowableConsumer(callbacks);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable makes the cast throw, so the consumer only works on
        // streams that emit Throwables.
        this.callbacks.onError((Throwable)obj);
    }
}
