/*
 * RxJava consumer subscribed to the RxPermissions READ_CONTACTS request; it passes the grant
 * result to TellFriendsActivity.onContactPermissionResult.
 */
package com.veltavan.bxjd.view.insurance.policy;

import io.reactivex.functions.Consumer;

final class TellFriendsPermissionConsumer implements Consumer {
    private final TellFriendsActivity activity;

    private TellFriendsPermissionConsumer(TellFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // The raw Consumer receives Object; a single-permission RxPermissions request emits a
        // Boolean.
        activity.onContactPermissionResult((java.lang.Boolean) granted);
    }

    public static Consumer create(TellFriendsActivity activity) {
        return new TellFriendsPermissionConsumer(activity);
    }
}
