/*
 * Draws a polyline through the points given to setPointList, using a round-capped, round-joined
 * stroke sized by screen density. A null or empty list draws nothing.
 */
package com.rallarex.sports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一组屏幕坐标连成轨迹线画出（透明背景）
 */
public class PointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The caller's list is stored as passed, so later changes to it show up on the next redraw.
     */
    private List<Point> pointList = new ArrayList<>();

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.parseColor("#23D18B"));
        // The stroke is 4 dp, so it is 12 px on a screen with density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
        // invalidate schedules onDraw with the new points.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        // The shared Path is cleared on each draw so old points do not pile up. The first point
        // starts the line and each later point extends it, so a single point yields only a move
        // and no visible line.
        path.reset();
        for (int i = 0; i < pointList.size(); i++) {
            Point p = pointList.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
