/*
 * Wraps a WebViewLoadHandler in a Runnable so that running it, for example after posting or
 * scheduling it, calls that handler's reloadFirst method.
 */
package com.veltavan.bxjd.view.base;

final class ReloadRunnableA implements Runnable {

    private final WebViewLoadHandler owner;

    private ReloadRunnableA(WebViewLoadHandler owner) {
        this.owner = owner;
    }

    public static Runnable create(final WebViewLoadHandler owner) {
        return new ReloadRunnableA(owner);
    }

    @Override
    public void run() {
        owner.reloadFirst();
    }
}
