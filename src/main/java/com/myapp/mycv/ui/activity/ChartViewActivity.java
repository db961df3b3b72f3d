/*
 * Shows a full-screen custom view that plots a fixed series as a connected line. The activity
 * hands the values to ChartView before setting it as content. The view rescales them to its
 * current width and height on every draw, so a resize needs no extra work.
 */
package com.myapp.mycv.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.myapp.mycv.util.CommonUtils;

/**
 * Chart view example: the monthly income of a bank account drawn as a line chart.
 */
public class ChartViewActivity extends BaseActivity {
    private static final float[] MONTHLY_INCOME = {1200, 1350, 980, 1500, 1420, 1610, 1580, 1700, 1390, 1820, 1760, 2050};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChartView chartView = new ChartView(this);
        chartView.setValues(MONTHLY_INCOME);
        setContentView(chartView);
    }

    /**
     * Draws a line through the given values, scaled so that they fill the view.
     */
    public static class ChartView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float[] mValues = new float[0];

        public ChartView(Context context) {
            super(context);
            mPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
            mPaint.setStrokeWidth(CommonUtils.pxFromDp(context, 2));
        }

        public void setValues(float[] values) {
            mValues = values;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A line needs at least two points, and with a single value stepX would divide by
            // zero.
            if (mValues.length < 2) {
                return;
            }
            float min = mValues[0];
            float max = mValues[0];
            for (float value : mValues) {
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
            // Flat data gives max equal to min. A range of 1 avoids dividing by zero and puts
            // every point on the bottom edge.
            float range = max > min ? max - min : 1;
            float stepX = (float) getWidth() / (mValues.length - 1);
            // drawLines takes four floats per separate segment, so each inner point appears twice.
            // Example: {0, 10, 5} in a 100 by 50 view gives min 0, range 10 and stepX 50, so the
            // floats are 0,50,50,0 and then 50,0,100,25.
            float[] points = new float[(mValues.length - 1) * 4];
            for (int i = 0; i < mValues.length - 1; i++) {
                points[i * 4] = i * stepX;
                // Canvas y grows downward, so the value is flipped: min lands at the bottom and
                // max at the top.
                points[i * 4 + 1] = getHeight() - (mValues[i] - min) / range * getHeight();
                points[i * 4 + 2] = (i + 1) * stepX;
                points[i * 4 + 3] = getHeight() - (mValues[i + 1] - min) / range * getHeight();
            }
            canvas.drawLines(points, mPaint);
        }
    }
}
