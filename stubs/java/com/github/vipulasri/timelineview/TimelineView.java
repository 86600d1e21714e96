/*
 * Stand-in for the timeline library's TimelineView (com.github.vipulasri.timelineview, served by no
 * registry reachable here), written from this app's callers: it draws a row's marker with a line
 * above it (none on the first row) and below it (none on the last).
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint linePaint = new Paint();
    private final int markerSize;
    private Drawable marker;
    private boolean lineAbove = true;
    private boolean lineBelow = true;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = Math.round(20 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
    }

    /** The type of the row at position in a list of count rows, for initLine. */
    public static int getTimeLineViewType(int position, int count) {
        if (count == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == count - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineAbove = viewType == NORMAL || viewType == END;
        lineBelow = viewType == NORMAL || viewType == START;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(Drawable marker, int color) {
        marker.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setMarker(marker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int top = (getHeight() - markerSize) / 2;
        int bottom = top + markerSize;
        if (lineAbove) {
            canvas.drawLine(centerX, getPaddingTop(), centerX, top, linePaint);
        }
        if (lineBelow) {
            canvas.drawLine(centerX, bottom, centerX, getHeight() - getPaddingBottom(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(centerX - markerSize / 2, top, centerX + markerSize / 2, bottom);
            marker.draw(canvas);
        }
    }
}
