/*
 * Wraps a WebViewLoadHandler in a Runnable so that running it, for example after posting or
 * scheduling it, calls that handler's reloadSecond method.
 */
package com.veltavan.bxjd.view.base;

final class ReloadRunnableB implements Runnable {

    private final WebViewLoadHandler owner;

    private ReloadRunnableB(WebViewLoadHandler owner) {
        this.owner = owner;
    }

    public static Runnable create(final WebViewLoadHandler owner) {
        return new ReloadRunnableB(owner);
    }

    @Override
    public void run() {
        owner.reloadSecond();
    }
}
