/*
 * Builds a centred FrameLayout of coloured squares and drives them with one endless ValueAnimator
 * whose angle carries every square around a circle. The animator is created in onCreate and
 * cancelled in onDestroy.
 */
package com.myapp.mycv.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.myapp.mycv.util.CommonUtils;

/**
 * Cycle animation example: a few coloured shapes keep circling the centre of the screen.
 */
public class CycleAnimationActivity extends BaseActivity {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.YELLOW, Color.BLUE, Color.MAGENTA};
    private ValueAnimator mAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        int size = (int) CommonUtils.pxFromDp(this, 24);
        final float radius = CommonUtils.pxFromDp(this, 100);
        final View[] shapes = new View[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            shapes[i] = new View(this);
            shapes[i].setBackgroundColor(COLORS[i]);
            // Gravity.CENTER places every square at the centre, and the animation then moves each
            // one only by translation.
            layout.addView(shapes[i], new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
        setContentView(layout);

        mAnimator = ValueAnimator.ofFloat(0, (float) (2 * Math.PI));
        mAnimator.setDuration(3000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The linear interpolator keeps the speed constant, whereas ValueAnimator's default
        // accelerate-decelerate interpolator would slow at the end of each lap.
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float angle = (Float) valueAnimator.getAnimatedValue();
                for (int i = 0; i < shapes.length; i++) {
                    // Each square is offset by an equal share of a full turn. With five colours,
                    // square 1 sits 2π/5 rad ahead of square 0, so at angle 0 it is at x ≈ 0.31r
                    // and y ≈ 0.95r, and positive y points down.
                    double shapeAngle = angle + 2 * Math.PI * i / shapes.length;
                    shapes[i].setTranslationX((float) (radius * Math.cos(shapeAngle)));
                    shapes[i].setTranslationY((float) (radius * Math.sin(shapeAngle)));
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Otherwise the endless animator would keep running after the activity is gone and would
        // keep updating its views.
        mAnimator.cancel();
        super.onDestroy();
    }
}
