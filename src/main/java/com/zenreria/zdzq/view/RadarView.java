package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Radar screen: rings and cross lines, a sweep line at the current angle while scanning, and
 * target dots. Targets are kept as offsets in units of the radius, so they follow the view size.
 */
public class RadarView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> targets = new ArrayList<>();
    private final Random random = new Random();
    private boolean scanning;
    private float sweepAngle;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GREEN);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        targetPaint.setColor(Color.RED);
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        invalidate();
    }

    /**
     * Replaces the targets with n dots at random places inside the outer ring.
     */
    public void generateTargets(int n) {
        targets.clear();
        for (int i = 0; i < n; i++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            double r = 0.15 + random.nextDouble() * 0.75;
            targets.add(new PointF((float) (r * Math.cos(angle)), (float) (r * Math.sin(angle))));
        }
        invalidate();
    }

    /**
     * Angle of the sweep line in degrees, clockwise from 3 o'clock.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - linePaint.getStrokeWidth();
        if (radius <= 0) return;
        for (int i = 1; i <= 4; i++) {
            canvas.drawCircle(cx, cy, radius * i / 4, linePaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        if (scanning) {
            double a = Math.toRadians(sweepAngle);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(a)),
                    cy + (float) (radius * Math.sin(a)), linePaint);
        }
        for (PointF p : targets) {
            canvas.drawCircle(cx + p.x * radius, cy + p.y * radius, radius / 20, targetPaint);
        }
    }
}
