/*
 * RxJava consumer that passes each emitted value, cast to LoginResult, to onLoginResult on the
 * FamilyCallbacks object given to create.
 */
package com.veltavan.bxjd.view.main;

import com.veltavan.bxjd.network.result.user.LoginResult;

final class FamilyLoginResultConsumer implements io.reactivex.functions.Consumer {
    private final FamilyFragment.FamilyCallbacks callbacks;


    private FamilyLoginResultConsumer(FamilyFragment.FamilyCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static io.reactivex.functions.Consumer create(final FamilyFragment.FamilyCallbacks callbacks) {
        return new FamilyLoginResultConsumer(callbacks);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission of any other type makes the cast throw, and accept reports that failure to
        // its caller instead of forwarding it.
        this.callbacks.onLoginResult((LoginResult)obj);
    }
}
