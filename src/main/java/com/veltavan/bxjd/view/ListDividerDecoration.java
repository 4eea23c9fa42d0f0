/*
 * Draws a fixed-height band under RecyclerView rows. The band can be filled with a background
 * paint and overlaid with a drawable placed between the start and end margins. getItemOffsets
 * reserves dividerHeight pixels below each row past lastPlainPosition, and onDraw paints into that
 * reserved space, so both use the same position test. The setters return the decoration so they
 * can be chained.
 */
package com.veltavan.bxjd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavan.bxjd.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
  private Drawable divider;
  private Paint backgroundPaint;
  private int startMargin;
  private int endMargin;
  /**
   * The default of -1 gives every row from adapter position 0 a divider. Rows at or below this
   * position get neither reserved space nor drawing.
   */
  private int lastPlainPosition = -1;
  /**
   * This 2 px default is used until setDivider replaces it with the drawable's intrinsic height.
   */
  private int dividerHeight = 2;
  private Context context;

  public ListDividerDecoration(Context context) {
    super();
    this.context = context;
  }

  /**
   * Passing null does not clear the paint; it installs a filled, anti-aliased paint in the app's
   * white background colour.
   */
  public ListDividerDecoration setBackgroundPaint(Paint paint) {
    backgroundPaint = paint;
    if (backgroundPaint == null) {
      backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      backgroundPaint.setColor(
          ContextCompat.getColor(context, R.color.whiteBackground));
      backgroundPaint.setStyle(Paint.Style.FILL);
    }
    return this;
  }

  public ListDividerDecoration setDivider(Drawable drawable) {
    divider = drawable;
    if (divider == null) {
      divider = ContextCompat.getDrawable(context, R.drawable.question_answer_divider);
    }
    // The intrinsic height sets both the reserved gap and the painted band. Drawables with no
    // intrinsic size report -1.
    dividerHeight = divider.getIntrinsicHeight();
    return this;
  }

  public ListDividerDecoration setStartMargin(int margin) {
    startMargin = margin;
    return this;
  }

  public ListDividerDecoration setEndMargin(int margin) {
    endMargin = margin;
    return this;
  }

  public ListDividerDecoration setLastPlainPosition(int position) {
    lastPlainPosition = position;
    return this;
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    drawDividers(c, parent);
  }

  /**
   * Nothing is drawn above the rows; the dividers are painted beneath them in onDraw.
   */
  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // With lastPlainPosition 1, rows 0 and 1 get no bottom offset, and row 2 onward gets
    // dividerHeight.
    boolean is = parent.getChildAdapterPosition(view) <= lastPlainPosition;
    if (!is) {
      outRect.set(0, 0, 0, dividerHeight);
    }
  }

  private void drawDividers(Canvas canvas, RecyclerView parent) {
    // left and right go straight into setBounds, so endMargin is an absolute x coordinate rather
    // than an inset from the right edge.
    int left = startMargin;
    int right = endMargin;
    int dividerTop, dividerBottom;
    View child;
    RecyclerView.LayoutParams params;
    // With 10 items and lastPlainPosition 1, dividers are drawn under positions 2 to 8. The space
    // reserved under position 9 is left unpainted.
    for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
      child = parent.getChildAt(i);
      // 跳过前面不画分割线的条目和最后一个条目
      if ((parent.getChildAdapterPosition(child) <= lastPlainPosition) || (parent.getChildAdapterPosition(child) >= (parent.getAdapter().getItemCount() - 1))) {
        continue;
      }
      params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The band starts below the child's bottom margin, which is where getItemOffsets added its
      // extra space.
      dividerTop = child.getBottom() + params.bottomMargin;
      dividerBottom = dividerTop + dividerHeight;
      if (backgroundPaint != null) {
        // The background spans the full measured width, while the drawable is limited to the
        // margin bounds.
        canvas.drawRect(0, dividerTop, parent.getMeasuredWidth(), dividerBottom, backgroundPaint);
      }
      if (divider != null) {
        divider.setBounds(left, dividerTop, right, dividerBottom);
        divider.draw(canvas);
      }
    }
  }
}
