/*
 * Builds a white dialog in code with a title, a message line and two text buttons. Taps on the
 * buttons are forwarded to a NotificationGuideListener. The static show wires a listener that
 * dismisses the dialog, or opens the notification settings and then dismisses it.
 * openNotificationSettings picks the settings intent by API level.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 开启通知: asks the user to allow notifications (so consultation requests reach them) and can
 * open the app's notification settings.
 */
public class NotificationGuideDialog extends Dialog {

    public interface NotificationGuideListener {

        void onCancel();

        void onConfirm();
    }

    private final TextView contentView;
    /**
     * Stays null until setListener is called; with no listener, cancel only dismisses and confirm
     * does nothing.
     */
    private NotificationGuideListener listener;

    public NotificationGuideDialog(Context context) {
        super(context);
        // Converts 20dp to pixels, so at density 2.0 this is 40 px; half of it is used for the
        // vertical gaps.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("开启消息通知");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        layout.addView(title);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        contentView.setText("开启通知，及时收到咨询消息");
        layout.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(context);
        cancel.setText("暂不开启");
        cancel.setPadding(padding, padding / 2, padding, 0);
        cancel.setOnClickListener(v -> {
            // When a listener is set, the dialog does not dismiss itself, so the listener's
            // onCancel has to do it.
            if (listener != null) listener.onCancel(); else dismiss();
        });
        TextView confirm = new TextView(context);
        confirm.setText("去开启");
        confirm.setTextColor(Color.parseColor("#2F80ED"));
        confirm.setPadding(padding, padding / 2, 0, 0);
        // Confirm has no fallback: without a listener the tap is ignored and the dialog stays
        // open.
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(buttons);
        // Has to run before setContentView, because the feature cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    public void setContent(String content) {
        // The fixed prefix is kept, so passing "接收回复" shows "开启通知，接收回复".
        contentView.setText("开启通知，" + content);
    }

    public void setListener(NotificationGuideListener listener) {
        this.listener = listener;
    }

    /** Shows the guide over the activity; "去开启" opens the settings. */
    public static void show(Activity activity) {
        NotificationGuideDialog dialog = new NotificationGuideDialog(activity);
        // Both callbacks dismiss the dialog; confirm starts the settings screen first.
        dialog.setListener(new NotificationGuideListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                openNotificationSettings(activity);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The system page of this app's notification settings. */
    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // From API 26 the per-app notification page is opened with the package as an extra; older
        // versions get the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // If no activity handles the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
