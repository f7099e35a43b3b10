/*
 * Draws a compass dial: a gray ring and, once a reading is in, a needle rotated by angle in
 * degrees. Near north the needle turns green and shows GmapQibla.laydegok; otherwise it is red and
 * that layout is hidden. Other code sets angle and awaitingReading and triggers redraws, and this
 * view only reads them in onDraw.
 */
package com.Valrolio.gmapqibla;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyCompassView
extends View {
    public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from construction, which suppresses the needle until a caller clears it.
     */
    public boolean awaitingReading;
    public float angle = 0.0f;

    public MyCompassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.needlePaint.setStyle(Paint.Style.STROKE);
        this.needlePaint.setStrokeWidth(4.0f);
        // Needle drawn in red while off target and in green near north; the ring is gray.
        this.needlePaint.setColor(Color.RED);
        this.northPaint.setStyle(Paint.Style.STROKE);
        this.northPaint.setStrokeWidth(4.0f);
        this.northPaint.setColor(Color.GREEN);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(1.0f);
        this.ringPaint.setColor(Color.GRAY);
        this.awaitingReading = true;
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Takes the full size offered whatever the spec mode, so the view fills the space its
        // parent gives it.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int centerX = this.getMeasuredWidth() / 2;
        int centerY = this.getMeasuredHeight() / 2;
        double shortSide = centerX > centerY ? centerY : centerX;
        // Radius is 90% of half the shorter side: a 400×600 view gives centre (200, 300) and
        // radius 180.
        float radius = (float)(shortSide * 0.9);
        canvas.drawCircle(centerX, centerY, radius, this.ringPaint);
        if (!this.awaitingReading) {
            // Within about one degree of north, on either side of 0/360, the needle turns green
            // and the degree marker shows
            int degreesOffNorth = (int)Math.abs((this.angle + 180.0f) % 360.0f - 180.0f);
            // For angle 359.5: (539.5 % 360) − 180 = −0.5, abs 0.5, truncated to 0, so the needle
            // is green. For angle 2.0 the result is 2, so it is red.
            if (degreesOffNorth != 0 && degreesOffNorth != 1 && degreesOffNorth != -1) {
                // Negating the angle makes the needle turn against the heading: angle 0 points
                // straight up, and angle 90 gives sin −1, cos 0, an endpoint at (cx − r, cy)
                // pointing left.
                double sin = Math.sin(-this.angle * Math.PI / 180.0);
                double cos = Math.cos(-this.angle * Math.PI / 180.0);
                canvas.drawLine(centerX, centerY, (float)(sin * radius + centerX), (float)(centerY - cos * radius), this.needlePaint);
                GmapQibla.laydegok.setVisibility(View.INVISIBLE);
            } else {
                double sin = Math.sin(-this.angle * Math.PI / 180.0);
                double cos = Math.cos(-this.angle * Math.PI / 180.0);
                canvas.drawLine(centerX, centerY, (float)(sin * radius + centerX), (float)(centerY - cos * radius), this.northPaint);
                GmapQibla.laydegok.setVisibility(View.VISIBLE);
            }
        }
    }
}
