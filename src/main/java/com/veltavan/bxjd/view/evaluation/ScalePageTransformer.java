/*
 * Shrinks a ViewPager page's height and fades it as it moves off centre, never going below 0.8
 * scale or 0.6 alpha.
 */
package com.veltavan.bxjd.view.evaluation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * @description 实现缩放效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleY(0.8f);
            page.setAlpha(0.6f);
        } else {    // [-1,1]
            // Position 0.1 gives scale and alpha 0.9; position 0.5 gives 0.8 and 0.6. Only the
            // height is scaled.
            float scale = Math.max(0.8f, 1 - Math.abs(position));
            float alpha = Math.max(0.6f, 1 - Math.abs(position));

            page.setScaleY(scale);
            page.setAlpha(alpha);
        }
    }
}
