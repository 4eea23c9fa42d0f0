/*
 * Builds a white, centred dialog in the given theme with a "回答成功" title and a coin line below it.
 * A tap anywhere on the card dismisses the dialog.
 */
package com.veltavan.bxjd.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 回答奖励: tells the user how many shells (coins) the answer earned; a tap closes it.
 */
public class RewardDialog extends Dialog {

    /**
     * Empty until setRewardCoins is called, so showing the dialog first leaves only the title
     * visible.
     */
    private final TextView coinsView;

    public RewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // 24dp in pixels, for example 48 px at density 2.0; half of it separates the coin line
        // from the title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("回答成功");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        layout.addView(title);
        coinsView = new TextView(context);
        coinsView.setTextColor(Color.parseColor("#FF6000"));
        coinsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        coinsView.setPadding(0, padding / 2, 0, 0);
        layout.addView(coinsView);
        // Only taps that land on the card close it; the layout's listener never sees touches
        // outside the card.
        layout.setOnClickListener(v -> dismiss());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    public void setRewardCoins(String coins) {
        // The string is inserted as it is, so "5" gives "获得 5 贝壳奖励" and a null shows as "null".
        coinsView.setText("获得 " + coins + " 贝壳奖励");
    }
}
