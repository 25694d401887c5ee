/*
 * AutoMonthView paints each day cell of the calendar library's month grid, and all of its drawing
 * happens in onDrawText; the scheme and selection hooks are left empty. onPreviewHook sets the
 * band radius and the stamp bitmap. onDrawText reads both and needs that hook to have run first.
 * onDrawText checks the day's scheme text for marker substrings. From them it draws a start,
 * middle or end segment of a highlight band, the day number, and a stamp icon. getResId finds the
 * stamp drawable by field name through reflection, and getBitmap rasterizes it to dp26 tall.
 */
package com.rallarex.sports.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.DensityTool;

import java.lang.reflect.Field;

public class AutoMonthView extends MonthView {

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;
    /**
     * Pixel sizes rounded from dp once in the constructor by dipToPx, so they stay fixed for the
     * view's lifetime.
     */
    private final int dp4, dp2, dp6, dp14, dp10;
    private Bitmap allBg;

    private float mBgRadius;

    private final int dp26;


    private final Paint mNoneProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public AutoMonthView(Context context) {
        super(context);
        dp4 = dipToPx(context, 4);
        dp2 = dipToPx(context, 2);
        dp6 = dipToPx(context, 6);
        dp14 = dipToPx(context, 14);
        dp10 = dipToPx(context, 10);
        // The stamp icon height; half of it is mBgRadius.
        dp26 = DensityTool.dip2px(getContext(), 26);
        mNoneProgressPaint.setTextAlign(Paint.Align.CENTER);
        mNoneProgressPaint.setColor(getResources().getColor(R.color.black));
        mNoneProgressPaint.setTextSize(DensityTool.dip2px(context, 10));
        mSelectedPaint.setDither(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(dp4);
        mSelectedPaint.setStrokeCap(Paint.Cap.ROUND);
        mSelectedPaint.setColor(getResources().getColor(R.color.color_text_yellow_30));
        mBgPaint.setDither(true);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint.setDither(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(DensityTool.dip2px(getContext(), 18));
        mTextPaint.setColor(getResources().getColor(R.color.color_text_gray));

    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply. A 100x120 cell gives 100/5*2 = 40, and a
        // 99-wide cell gives 19*2 = 38.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mBgRadius = dp26 / 2f;
        // getResId returns -1 if the field lookup fails, and that id then goes straight to
        // getBitmap.
        allBg = getBitmap(getContext(), getResId("ic_auto_tag", R.drawable.class));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Baseline for the day number, below the cell centre. With a 90px cell it is y + 45 + 30 =
        // y + 75.
        final float textY = y + mItemHeight / 2 + mItemHeight / 3;
        int cx = x + mItemWidth / 2;
        // Vertical centre of the band. With a 90px cell it is y + 45 + 18 = y + 63, which puts the
        // band behind the number.
        int cy = y + mItemHeight / 2 + mItemHeight / 5;
        final String scheme = calendar.getScheme();
        // Oval that spans the middle half of the cell width and 2*mRadius in height, so both end
        // caps share one shape.
        RectF rectF = new RectF(x + mItemWidth / 4, cy - mRadius, x + mItemWidth * 3 / 4, cy + mRadius);
        // A scheme with "头" draws the left half of the oval (90° to 270°). It then adds a bar from
        // the centre to the right for mRadius + mRadius/2 + mRadius/5; with mRadius 40 that is
        // 40+20+8 = 68px.
        if (!TextUtils.isEmpty(scheme) && scheme.contains("头")) {
            canvas.drawArc(rectF, 90, 180, false, mSelectedPaint);
            canvas.drawRect(cx, cy - mRadius, cx + mRadius + mRadius / 2 + mRadius / 5, cy + mRadius, mSelectedPaint);
        }
        if (!TextUtils.isEmpty(scheme) && scheme.contains("中")) {
            // A scheme with "中" fills the whole cell width, so bars in neighbouring cells join
            // into one band.
            canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
        }
        if (!TextUtils.isEmpty(scheme) && scheme.contains("尾")) {
            // A scheme with "尾" draws the right half of the oval (270° sweeping 180°) and a bar
            // from the cell's left edge to the centre. Together these close the band opened by a
            // "头" cell.
            canvas.drawArc(rectF, 270, 180, false, mSelectedPaint);
            canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
        }

        // The band centre is no longer needed, so cy moves back to the cell centre as the anchor
        // for the stamp.
        cy = y + mItemHeight / 2;
        //具体日期数字
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        //打卡标记图标
        if (!TextUtils.isEmpty(scheme) && scheme.contains("打卡")) {
            canvas.save();
            // The left edge is half a stamp height left of the centre, and the top sits
            // mBgRadius/2 above the cell centre. With dp26 = 78px, the top is cy - 19.5.
            canvas.drawBitmap(allBg, cx - mBgRadius, cy - mBgRadius + mBgRadius / 2f, bgPaint);
            canvas.restore();
        }
    }

    private final Paint bgPaint = new Paint();

    {
        bgPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Rounds half up. For example, 4dp at density 2.75 gives 11.0 + 0.5, which truncates to 11px.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Reads a static int field of the given class by name, for example a generated drawable id.
     * The Field argument passed as the instance is ignored for static fields. Any exception, such
     * as a missing name, is printed and gives -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Above API 21 the bitmap keeps the drawable's intrinsic size, but the drawable is drawn dp26
     * tall with its aspect ratio kept. Otherwise the raster is decoded and scaled to exactly that
     * size.
     */
    private Bitmap getBitmap(Context context, @DrawableRes int vectorDrawableId) {
        Bitmap bitmap = null;
        // The condition is strictly greater, so API 21 itself takes the decode-and-scale path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableId);
            if (vectorDrawable != null) {
                bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                        vectorDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                // Width that keeps the aspect ratio at dp26 tall. An intrinsic 60x40 drawable with
                // dp26 = 78 gives 1.5 * 78 = 117.
                int dw = (int) ((float) bitmap.getWidth() / (float) bitmap.getHeight() * dp26);
                Canvas canvas = new Canvas(bitmap);
                vectorDrawable.setBounds(0, 0, dw, dp26);
                vectorDrawable.draw(canvas);
            }
        } else {
            Bitmap source = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
            // Same aspect-ratio width as above, computed from the decoded raster's pixel size.
            int scaledWidth = (int) ((float) source.getWidth() / (float) source.getHeight() * dp26);
            bitmap = zoomImg(source, scaledWidth, dp26);
        }

        return bitmap;
    }

    /**
     * Stretches bm to exactly newWidth x newHeight using separate x and y scale factors. For
     * example, 60x40 to 117x78 scales by 1.95 on both axes. A null bm returns null.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        Bitmap newbm = null;
        if (bm != null) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = (float) newWidth / (float) width;
            float scaleHeight = (float) newHeight / (float) height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // The final true turns on bilinear filtering while scaling.
            newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        }

        return newbm;
    }
}
