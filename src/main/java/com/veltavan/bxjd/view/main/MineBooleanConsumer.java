package com.veltavan.bxjd.view.main;

final class MineBooleanConsumer implements b.a.f.g {

    private final MineFragment.MineClickHandler handler;

    private MineBooleanConsumer(MineFragment.MineClickHandler handler) {
        this.handler = handler;
    }

    public static b.a.f.g create(final MineFragment.MineClickHandler handler) {
        return new MineBooleanConsumer(handler);
    }

    /**
     * Passes the call permission result on; a value that is not a Boolean throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.handler.onCallPermissionResult((Boolean)obj);
    }
}
