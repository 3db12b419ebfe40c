// Stand-in for the DonutProgress library view (not served): a plain ring with a progress arc
// and a percentage.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    // Used when the view is inflated from an XML layout.
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ring.setStrokeWidth(stroke);
        box.set(stroke / 2f, stroke / 2f, size - stroke / 2f, size - stroke / 2f);
        ring.setColor(Color.LTGRAY);
        canvas.drawArc(box, 0f, 360f, false, ring);
        // The same paint is reused for the arc, only its colour changes; -90 starts at the top.
        ring.setColor(Color.rgb(66, 145, 241));
        canvas.drawArc(box, -90f, progress * 3.6f, false, ring);
        text.setTextSize(size / 5f);
        float y = box.centerY() - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(Math.round(progress) + "%", box.centerX(), y, text);
    }
}
