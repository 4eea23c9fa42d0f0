/*
 * RxJava consumer that passes each emitted value, cast to Boolean, to onCallPermissionResult on
 * the MineClickHandler given to create.
 */
package com.veltavan.bxjd.view.main;

final class MineBooleanConsumer implements io.reactivex.functions.Consumer {

    private final MineFragment.MineClickHandler handler;

    private MineBooleanConsumer(MineFragment.MineClickHandler handler) {
        this.handler = handler;
    }

    public static io.reactivex.functions.Consumer create(final MineFragment.MineClickHandler handler) {
        return new MineBooleanConsumer(handler);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Boolean makes the cast throw, and accept reports that failure
        // to its caller.
        this.handler.onCallPermissionResult((Boolean)obj);
    }
}
