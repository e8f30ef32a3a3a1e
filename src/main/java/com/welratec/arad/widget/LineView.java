/*
 * Custom View that draws a simple line chart: evenly spaced Y labels with horizontal grid lines, X
 * labels under each point, then the line with a circle at every point. The setters only store the
 * arrays. startAnimation() redraws on every frame while a clip widens from the left.
 */
package com.welratec.arad.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 折线图: X轴标签画在各点下方, Y轴标签在左侧等分(边距40像素), 点坐标以像素给出,
 * {@link #startAnimation()} 从左到右画出折线
 */
public class LineView extends View {

    private static final float MARGIN = 40f;

    private String[] xlabel = new String[0];
    private String[] ylabel = new String[0];
    private float[] dataX = new float[0];
    private float[] dataY = new float[0];
    /**
     * 折线已画出的比例, 0到1
     */
    private float progress = 1f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFF2196F3);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.GRAY);
        // 12 times the screen density gives a 12 dp text size in pixels.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setXlabel(String[] xlabel) {
        this.xlabel = xlabel;
    }

    public void setYlabel(String[] ylabel) {
        this.ylabel = ylabel;
    }

    public void setDataX(float[] dataX) {
        this.dataX = dataX;
    }

    public void setDataY(float[] dataY) {
        this.dataY = dataY;
    }

    /**
     * 以动画画出折线
     */
    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < ylabel.length; i++) {
            // Labels run from bottom to top between the margins. With h = 440 and five labels the
            // step is (440 - 80) / 4 = 90, giving y = 400, 310, 220, 130 and 40. Math.max keeps a
            // single label from dividing by zero and puts it at the bottom.
            float y = h - MARGIN - i * (h - 2 * MARGIN) / Math.max(1, ylabel.length - 1);
            canvas.drawLine(MARGIN, y, w - MARGIN, y, textPaint);
            canvas.drawText(ylabel[i], 0, y, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xlabel.length && i < dataX.length; i++) {
            // Only indexes present in both arrays are drawn. The labels sit MARGIN / 3 above the
            // bottom edge.
            canvas.drawText(xlabel[i], dataX[i], h - MARGIN / 3, textPaint);
        }
        // Everything drawn after this clip shows only from the left edge out to progress times the
        // width; the labels drawn above stay whole. progress starts at 1, so without animation the
        // whole line shows.
        canvas.clipRect(0, 0, w * progress, h);
        Path path = new Path();
        for (int i = 0; i < dataX.length && i < dataY.length; i++) {
            if (i == 0) {
                path.moveTo(dataX[i], dataY[i]);
            } else {
                path.lineTo(dataX[i], dataY[i]);
            }
            canvas.drawCircle(dataX[i], dataY[i], 5, linePaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
