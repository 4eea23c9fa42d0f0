/*
 * Builds a title bar in code as a FrameLayout that layers a centred title over buttons aligned to
 * the left and right. Each side stacks alternative views in the same spot, and the setters keep
 * only one of them visible. The left side shows an image (visible by default, with a back arrow)
 * or a text. The right side shows an image, a text or an icon-plus-text row, all hidden at first.
 * Text setters go through style, and many public methods are aliases that forward to setTitle,
 * setLeftButton or setRightButton.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.utils.DensityUtils;

/**
 * 标题栏: a centred title with a button on each side. A button shows either an image (id iv_left /
 * iv_right) or a text (tv_left / tv_right); a text comes with its size in sp and its colour
 * resource, 0 keeping the default.
 */
public class HeadView extends FrameLayout {

    private TextView titleView;
    private ImageView leftImage;
    private TextView leftText;
    private ImageView rightImage;
    private TextView rightText;
    private LinearLayout rightLayout;
    private ImageView rightLayoutIcon;
    private TextView rightLayoutText;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtils.dp2px(context, 14);
        // The bar is at least 48 dp tall; taller content can still grow it.
        setMinimumHeight(DensityUtils.dp2px(context, 48));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        leftImage = new ImageView(context);
        // These ids let other code look the views up by id.
        leftImage.setId(R.id.iv_left);
        leftImage.setImageResource(R.drawable.back);
        leftImage.setPadding(padding, 0, padding, 0);
        // Full height makes the whole bar height tappable; the 14 dp padding widens the touch area
        // sideways.
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        leftText = button(context, padding);
        leftText.setId(R.id.tv_left);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        rightImage = new ImageView(context);
        rightImage.setId(R.id.iv_right);
        rightImage.setPadding(padding, 0, padding, 0);
        // The right image starts hidden, like every right-side view, until one of the right
        // setters shows it.
        rightImage.setVisibility(GONE);
        addView(rightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightText = button(context, padding);
        rightText.setId(R.id.tv_right);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(padding, 0, padding, 0);
        rightLayout.setVisibility(GONE);
        rightLayoutIcon = new ImageView(context);
        rightLayoutText = new TextView(context);
        rightLayoutText.setTextColor(Color.parseColor("#333333"));
        rightLayout.addView(rightLayoutIcon);
        rightLayout.addView(rightLayoutText);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static TextView button(Context context, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Text buttons start hidden; the left and right text setters make them visible.
        view.setVisibility(GONE);
        return view;
    }

    /**
     * A size of 0 or less keeps the current size (15 sp for buttons, 18 sp for the title). A
     * colour resource of 0 keeps the current colour (#333333).
     */
    private void style(TextView view, CharSequence text, int textSize, int colorRes) {
        view.setText(text);
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (colorRes != 0) {
            view.setTextColor(getResources().getColor(colorRes));
        }
    }

    public void setTitle(String title, int textSize, int colorRes) {
        style(titleView, title, textSize, colorRes);
    }

    public void setTitle(int titleRes, int textSize, int colorRes) {
        // The string resource is resolved here and then follows the same path as a plain String
        // title.
        setTitle(getResources().getString(titleRes), textSize, colorRes);
    }

    /**
     * setTitleText, setTitleRes, setHeadTitle, setHeader and setup below all forward to setTitle
     * with the same arguments. They differ only in name and in taking a String or a string
     * resource.
     */
    public void setTitleText(String title, int textSize, int colorRes) {
        setTitle(title, textSize, colorRes);
    }

    public void setTitleText(int titleRes, int textSize, int colorRes) {
        setTitle(titleRes, textSize, colorRes);
    }

    public void setTitleRes(int titleRes, int textSize, int colorRes) {
        setTitle(titleRes, textSize, colorRes);
    }

    public void setHeadTitle(String title, int textSize, int colorRes) {
        setTitle(title, textSize, colorRes);
    }

    public void setHeader(int titleRes, int textSize, int colorRes) {
        setTitle(titleRes, textSize, colorRes);
    }

    public void setup(int titleRes, int textSize, int colorRes) {
        setTitle(titleRes, textSize, colorRes);
    }

    /** The left image button keeps its back arrow. */
    public void setLeftImageBtnListener(OnClickListener listener) {
        // Only the listener changes. Visibility is untouched, so if a text left button was set,
        // the image stays hidden.
        leftImage.setOnClickListener(listener);
    }

    public void setLeftButton(int imageRes, OnClickListener listener) {
        // The text is hidden first so that only the image occupies the left spot.
        leftText.setVisibility(GONE);
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageResource(imageRes);
        leftImage.setOnClickListener(listener);
    }

    /**
     * This and setLeftImageButton forward to the image form of setLeftButton.
     */
    public void setLeftImageBtn(int imageRes, OnClickListener listener) {
        setLeftButton(imageRes, listener);
    }

    public void setLeftImageButton(int imageRes, OnClickListener listener) {
        setLeftButton(imageRes, listener);
    }

    /**
     * The text form is told apart from the image overload by its four parameters. It hides the
     * image and shows the text.
     */
    public void setLeftButton(int textRes, int textSize, int colorRes, OnClickListener listener) {
        leftImage.setVisibility(GONE);
        leftText.setVisibility(VISIBLE);
        style(leftText, getResources().getString(textRes), textSize, colorRes);
        leftText.setOnClickListener(listener);
    }

    /**
     * This and setTextBtn forward to the text form of setLeftButton.
     */
    public void setLeftText(int textRes, int textSize, int colorRes, OnClickListener listener) {
        setLeftButton(textRes, textSize, colorRes, listener);
    }

    public void setTextBtn(int textRes, int textSize, int colorRes, OnClickListener listener) {
        setLeftButton(textRes, textSize, colorRes, listener);
    }

    /**
     * The three right-side views overlap in one spot, so each right setter hides the other two
     * before showing its own.
     */
    public void setRightButton(int imageRes, OnClickListener listener) {
        rightText.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageResource(imageRes);
        rightImage.setOnClickListener(listener);
    }

    /**
     * setRightImageBtn, setRightImageButton and setImageBtn forward to the image form of
     * setRightButton.
     */
    public void setRightImageBtn(int imageRes, OnClickListener listener) {
        setRightButton(imageRes, listener);
    }

    public void setRightImageButton(int imageRes, OnClickListener listener) {
        setRightButton(imageRes, listener);
    }

    public void setImageBtn(int imageRes, OnClickListener listener) {
        setRightButton(imageRes, listener);
    }

    public void setRightButton(String text, int textSize, int colorRes, OnClickListener listener) {
        rightImage.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        style(rightText, text, textSize, colorRes);
        rightText.setOnClickListener(listener);
    }

    /**
     * The resource form resolves the string, then takes the same path as the String form.
     */
    public void setRightButton(int textRes, int textSize, int colorRes, OnClickListener listener) {
        setRightButton(getResources().getString(textRes), textSize, colorRes, listener);
    }

    /**
     * setRightText forwards to the String form. setRightTextBtn and setRightTextButton forward to
     * the resource form.
     */
    public void setRightText(String text, int textSize, int colorRes, OnClickListener listener) {
        setRightButton(text, textSize, colorRes, listener);
    }

    public void setRightTextBtn(int textRes, int textSize, int colorRes, OnClickListener listener) {
        setRightButton(textRes, textSize, colorRes, listener);
    }

    public void setRightTextButton(int textRes, int textSize, int colorRes, OnClickListener listener) {
        setRightButton(textRes, textSize, colorRes, listener);
    }

    public void hideRightButton() {
        // All three right-side views are hidden, and the left side is left as it is.
        rightImage.setVisibility(GONE);
        rightText.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
    }

    /** An icon followed by a text on the right, e.g. the chosen city. */
    public void setRightLayout(int iconRes, String text, OnClickListener listener) {
        rightImage.setVisibility(GONE);
        rightText.setVisibility(GONE);
        rightLayout.setVisibility(VISIBLE);
        rightLayoutIcon.setImageResource(iconRes);
        rightLayoutText.setText(text);
        rightLayout.setOnClickListener(listener);
    }

    /**
     * Only the text changes; the row stays hidden until setRightLayout has shown it.
     */
    public void setRightLayoutText(String text) {
        rightLayoutText.setText(text);
    }
}
