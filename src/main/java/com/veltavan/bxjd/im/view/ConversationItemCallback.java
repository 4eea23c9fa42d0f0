/*
 * Ties a ReportDialog confirmation to one conversation: the activity and the Conversation are
 * fixed when create is called, and when the dialog's onConfirm fires, that same conversation is
 * handed to ConversationActivity.onConversationConfirm.
 */
package com.veltavan.bxjd.im.view;

import com.veltavan.bxjd.im.conversation.Conversation;
import com.veltavan.bxjd.view.widget.ReportDialog;

final class ConversationItemCallback implements ReportDialog.ConfirmDialogListener {

    private final ConversationActivity activity;

    private final Conversation conversation;

    private ConversationItemCallback(ConversationActivity activity, Conversation conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }

    public static ReportDialog.ConfirmDialogListener create(ConversationActivity activity, Conversation conversation) {
        return new ConversationItemCallback(activity, conversation);
    }

    @Override
    public void onConfirm() {
        activity.onConversationConfirm(conversation);
    }
}
