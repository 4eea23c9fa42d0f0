/*
 * Wraps a WebViewLoadHandler in a Runnable so that running it, for example after posting or
 * scheduling it, calls that handler's reloadThird method.
 */
package com.veltavan.bxjd.view.base;

final class ReloadRunnableC implements Runnable {

    private final WebViewLoadHandler owner;

    private ReloadRunnableC(WebViewLoadHandler owner) {
        this.owner = owner;
    }

    public static Runnable create(final WebViewLoadHandler owner) {
        return new ReloadRunnableC(owner);
    }

    @Override
    public void run() {
        owner.reloadThird();
    }
}
