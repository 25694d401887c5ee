// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): a plain View that
// holds its LineData and draws it: y labels and grid on the enabled y axes, x labels below, each
// data set as a straight or cubic line with optional fill, circles and values, and the legend.
// No touch gestures (scaling, highlighting).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    /**
     * Kept for getDescription() but never drawn, whereas MPAndroidChart draws an enabled
     * description's text in the chart's bottom-right corner.
     */
    private final Description mDescription = new Description();
    private LineData mData;
    private boolean mScaleEnabled = true;
    private boolean mDrawBorders;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** Pinch zoom; this stand-in has no gestures, so the flag is only kept. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /** Redraws after the data changed (call LineData.notifyDataChanged first). */
    public void notifyDataSetChanged() {
        // MPAndroidChart recomputes ranges and offsets here and leaves redrawing to invalidate();
        // this stub only invalidates, since it recomputes everything in every onDraw.
        invalidate();
    }

    private float dp(float v) {
        return v * mDensity;
    }

    /** Values for the labels (and grid lines) of an axis over [min, max]. */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = Math.max(axis.getLabelCount(), 2);
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) {
                values.add(min + (max - min) * i / (count - 1));
            }
            return values;
        }
        float step = Math.max(niceStep((max - min) / (count - 1)), axis.getGranularity());
        if (step <= 0) {
            step = 1;
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) {
            values.add((float) v);
        }
        return values;
    }

    /** 1, 2, 5 or 10 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (raw <= 0) {
            return 0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private float yAxisWidth(YAxis axis, List<Float> labels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return dp(4);
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : labels) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart writes its no-data text in
        // the middle of the chart.
        if (mData == null || !mData.hasEntries()) {
            return;
        }
        // Ranges: the axes' set limits, else the data's extent (unforced y labels round the top up).
        float xMin = mXAxis.hasAxisMinimum() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float xMax = mXAxis.hasAxisMaximum() ? mXAxis.getAxisMaximum() : mData.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // Without a set minimum, the range starts at the data's lowest value; MPAndroidChart's y
        // axis leaves 10% space below and above the data by default.
        float yMin = mAxisLeft.hasAxisMinimum() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        float yMax = mAxisLeft.hasAxisMaximum() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (!mAxisLeft.hasAxisMaximum() && !mAxisLeft.isForceLabelsEnabled()) {
            float step = niceStep((yMax - yMin) / (Math.max(mAxisLeft.getLabelCount(), 2) - 1));
            if (step > 0) {
                yMax = (float) (Math.ceil(yMax / step) * step);
            }
        }
        List<Float> yLabels = labelValues(mAxisLeft, yMin, yMax);
        List<Float> xLabels = labelValues(mXAxis, xMin, xMax);

        float left = getPaddingLeft() + yAxisWidth(mAxisLeft, yLabels);
        float right = getWidth() - getPaddingRight() - yAxisWidth(mAxisRight, yLabels);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(8);
        }
        // X labels always go below the plot here, whereas MPAndroidChart's x axis defaults to the
        // top.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= dp(mXAxis.getTextSize()) + dp(6);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (bottom - top) / (yMax - yMin);

        // y axes: grid lines, axis lines and labels
        drawYAxis(canvas, mAxisLeft, yLabels, left, right, top, bottom, yMin, scaleY, true);
        // The right axis reuses the left axis's range and label values. MPAndroidChart gives each
        // y axis its own range, taken from its own limits and from the data sets that depend on
        // it.
        drawYAxis(canvas, mAxisRight, yLabels, left, right, top, bottom, yMin, scaleY, false);

        // x axis: grid lines, axis line and labels below the plot
        if (mXAxis.isEnabled()) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setShader(null);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(mXAxis.getGridColor());
                mLinePaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                for (float v : xLabels) {
                    float px = left + (v - xMin) * scaleX;
                    canvas.drawLine(px, top, px, bottom, mLinePaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(Color.GRAY);
                mLinePaint.setStrokeWidth(dp(1));
                canvas.drawLine(left, bottom, right, bottom, mLinePaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mTextPaint.setColor(mXAxis.getTextColor());
                mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (float v : xLabels) {
                    String label = mXAxis.getFormattedLabel(v);
                    float half = mTextPaint.measureText(label) / 2;
                    // edge labels are moved in so they stay whole
                    float px = Math.max(half, Math.min(getWidth() - half, left + (v - xMin) * scaleX));
                    canvas.drawText(label, px, bottom + dp(4) + dp(mXAxis.getTextSize()), mTextPaint);
                }
            }
        }

        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, left, top, right, bottom, xMin, yMin, scaleX, scaleY);
        }

        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(dp(1));
            canvas.drawRect(left, top, right, bottom, mLinePaint);
        }

        if (mLegend.isEnabled()) {
            float textSize = dp(mLegend.getTextSize());
            float x = getPaddingLeft() + dp(4);
            float y = getHeight() - getPaddingBottom() - dp(4);
            mTextPaint.setTextSize(textSize);
            mTextPaint.setColor(mLegend.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : mData.getDataSets()) {
                // Any form other than NONE is drawn as a filled square here; MPAndroidChart draws
                // the CIRCLE and LINE forms as circles and lines.
                if (mLegend.getForm() != Legend.LegendForm.NONE) {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(set.getColor());
                    canvas.drawRect(x, y - textSize, x + textSize, y, mLinePaint);
                    x += textSize + dp(4);
                }
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, mTextPaint);
                x += mTextPaint.measureText(label) + dp(12);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> labels, float left, float right,
                           float top, float bottom, float yMin, float scaleY, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setShader(null);
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            mLinePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (float v : labels) {
                float py = bottom - (v - yMin) * scaleY;
                canvas.drawLine(left, py, right, py, mLinePaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(Color.GRAY);
            mLinePaint.setStrokeWidth(dp(1));
            float px = isLeft ? left : right;
            canvas.drawLine(px, top, px, bottom, mLinePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float px = isLeft ? left - dp(4) : right + dp(4);
            for (float v : labels) {
                float py = bottom - (v - yMin) * scaleY;
                canvas.drawText(axis.getFormattedLabel(v), px, py + dp(axis.getTextSize()) / 3, mTextPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float left, float top, float right, float bottom,
                             float xMin, float yMin, float scaleX, float scaleY) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        List<PointF> points = new ArrayList<>();
        for (Entry e : entries) {
            points.add(new PointF(left + (e.getX() - xMin) * scaleX, bottom - (e.getY() - yMin) * scaleY));
        }
        Path line = new Path();
        line.moveTo(points.get(0).x, points.get(0).y);
        float intensity = set.getCubicIntensity();
        for (int i = 1; i < points.size(); i++) {
            PointF cur = points.get(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // control points follow the neighbours' direction, scaled by the intensity
                PointF before = points.get(Math.max(i - 2, 0));
                PointF prev = points.get(i - 1);
                PointF next = points.get(Math.min(i + 1, points.size() - 1));
                line.cubicTo(prev.x + (cur.x - before.x) * intensity, prev.y + (cur.y - before.y) * intensity,
                        cur.x - (next.x - prev.x) * intensity, cur.y - (next.y - prev.y) * intensity,
                        cur.x, cur.y);
            } else {
                line.lineTo(cur.x, cur.y);
            }
        }

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        if (set.isDrawFilledEnabled()) {
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
            float fillY = bottom - (fillValue - yMin) * scaleY;
            Path fill = new Path(line);
            fill.lineTo(points.get(points.size() - 1).x, fillY);
            fill.lineTo(points.get(0).x, fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mLinePaint.setStyle(Paint.Style.FILL);
                // The fill takes the line's colour, whereas MPAndroidChart fills with the set's
                // separate fill colour.
                mLinePaint.setColor(set.getColor());
                mLinePaint.setAlpha(85);
                canvas.drawPath(fill, mLinePaint);
            }
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mLinePaint);
        canvas.restore();

        if (set.isDrawCirclesEnabled()) {
            float radius = dp(set.getCircleRadius());
            for (PointF p : points) {
                mLinePaint.setStyle(Paint.Style.FILL);
                // Circles take the line's colour, whereas MPAndroidChart uses the set's own circle
                // colours.
                mLinePaint.setColor(set.getColor());
                canvas.drawCircle(p.x, p.y, radius, mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(p.x, p.y, radius / 2, mLinePaint);
                }
            }
        }
        if (mData.isDrawValuesEnabled()) {
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextSize(dp(mData.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < points.size(); i++) {
                // Values are formatted with the left axis's formatter, whereas MPAndroidChart uses
                // each data set's value formatter.
                canvas.drawText(mAxisLeft.getFormattedLabel(entries.get(i).getY()),
                        points.get(i).x, points.get(i).y - dp(4), mTextPaint);
            }
        }
    }
}
