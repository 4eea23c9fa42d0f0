/*
 * Adds a tap-to-clear mark to an EditText: a grey 18 dp circle placed as the right compound
 * drawable whenever the field has focus and is not empty. Focus and text-change listeners keep the
 * mark up to date. onTouchEvent empties the text when a touch is released over the mark's area.
 */
package com.veltavan.bxjd.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: while it has focus and text, a clear mark shows at its right end; a tap on
 * it empties the box.
 */
public class ClearEditText extends EditText {

    private final GradientDrawable clearMark = new GradientDrawable();

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        clearMark.setShape(GradientDrawable.OVAL);
        clearMark.setColor(Color.parseColor("#CCCCCC"));
        clearMark.setSize(size, size);
        // setCompoundDrawables draws each drawable at its own bounds, not its intrinsic size, so
        // the bounds must be set here or the mark would not appear.
        clearMark.setBounds(0, 0, size, size);
        setOnFocusChangeListener((v, hasFocus) -> updateClearMark());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearMark();
    }

    private void updateClearMark() {
        boolean show = hasFocus() && length() > 0;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                show ? clearMark : null, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is everything to the right of getWidth() minus the total right padding,
        // which includes the drawable. Clearing the text fires onTextChanged, which hides the
        // mark, and returning true consumes the touch.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
