/*
 * Fills its whole area with a rounded bar whose two-colour horizontal gradient is chosen from a
 * score. setCount stores the score and invalidates; each onDraw then rebuilds the bounds rectangle
 * from the current size before paintPercent picks the colours and draws. The score starts at 1000,
 * so a view that never gets setCount draws the green gradient.
 */
package com.dalranix.lib_widget.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class RiskShaderView extends View {

    RectF mRectF;
    private int width,height;//宽高
    private int greenColor1 = Color.parseColor("#6ED0C8");
    private int greenColor2 = Color.parseColor("#39B1B5");
    private int blueColor1 = Color.parseColor("#5CBCFB");
    private int blueColor2 = Color.parseColor("#229EEC");
    private int yellowColor1 = Color.parseColor("#FB9523");
    private int yellowColor2 = Color.parseColor("#F64A11");
    private int redColor1 = Color.parseColor("#DB7448");
    private int redColor2 = Color.parseColor("#DD4644");
    private int count = 1000;

    private Paint paint = new Paint();/*初始化画笔*/



    public RiskShaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiskShaderView(Context context) {
        this(context,null);
    }

    public RiskShaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void setCount(int count){
        this.count = count;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read at draw time, so the rectangle and gradient follow layout changes without a
        // size callback.
        width = getWidth();
        height = getHeight();
        mRectF = new RectF(0, 0, width, height);
        paintPercent(count, canvas);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void paintPercent(double percent, Canvas canvas) {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // The fill is combined with existing canvas pixels using the SRC_ATOP rule rather than
        // plain source-over.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // Bands are checked from the highest down: above 750 green, 501 to 750 blue, 201 to 500
        // yellow, 0 to 200 red, so a score of 600 gives blue. A negative score matches no branch,
        // and the paint keeps the shader from the previous draw.
        if(percent > 750 ){
            int[] colors = new int[]{greenColor1, greenColor2};
            // The gradient runs from x 0 to half the width; CLAMP paints the right half solid in
            // the second colour.
            LinearGradient gradient = new LinearGradient(0,0, width/2,0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }else if(percent > 500 && percent <= 750){
            int[] colors = new int[]{blueColor1, blueColor2};
            LinearGradient gradient = new LinearGradient(0,0, width/2,0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }else if(percent > 200 && percent <= 500){
            int[] colors = new int[]{yellowColor1, yellowColor2};
            LinearGradient gradient = new LinearGradient(0,0, width/2,0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }else if(percent >= 0 && percent <= 200){
            int[] colors = new int[]{redColor1, redColor2};
            LinearGradient gradient = new LinearGradient(0,0, width/2,0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
        canvas.drawRoundRect(mRectF, width/2, width/2, paint);
    }
}
