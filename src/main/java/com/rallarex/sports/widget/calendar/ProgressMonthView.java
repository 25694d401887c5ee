/*
 * ProgressMonthView draws the calendar library's month-grid cells as running-activity cards. A
 * day's scheme string, unless it is empty or equals "记", is parsed as JSON into a DayRuningModel.
 * onDrawScheme paints the cell's card: a gradient with a shadow for today, flat grey for other
 * days. It also adds a divider line, a month label on day 1, and a check icon when a record
 * exists. onDrawSelected outlines the card, and onDrawText writes the day number plus the distance
 * when a record exists. The paints are shared fields that are changed on every call. Each branch
 * therefore sets colour, typeface, shader or shadow before drawing and clears the shader or shadow
 * afterwards.
 */
package com.rallarex.sports.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.rallarex.sports.R;
import com.rallarex.sports.model.running.DayRuningModel;
import com.rallarex.sports.tool.BigDecimalTool;
import com.rallarex.sports.tool.DensityTool;

public class ProgressMonthView extends MonthView {
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDistancePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;
    /**
     * Pixel sizes from dp, rounded once in the constructor by dipToPx.
     */
    private final int dp4, dp2, dp1, dp6, dp14, dp10;
    private Paint mSchemePaint = new Paint();
    private final int dp36;
    private Bitmap hasBitmap;
    private Bitmap hasBitmapWhite;
    /**
     * One Gson instance reused for every cell's scheme parse.
     */
    private Gson gson = new Gson();


    int txtBlackColor;
    int txtWhiteColor;
    /**
     * Regular and bold faces loaded once from font resources and swapped on mDayPaint depending on
     * whether a record exists.
     */
    Typeface dDintFontType, dDintBlodFontType;

    public ProgressMonthView(Context context) {
        super(context);
        dp4 = dipToPx(context, 4);
        dp2 = dipToPx(context, 2);
        dp1 = dipToPx(context, 1);
        dp6 = dipToPx(context, 6);
        dp14 = dipToPx(context, 14);
        dp10 = dipToPx(context, 10);
        dp36 = DensityTool.dip2px(getContext(), 36);

        txtBlackColor = getResources().getColor(R.color.color_text_black);
        txtWhiteColor = getResources().getColor(R.color.colorWhite);
        dDintFontType = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.d_din, "", Typeface.NORMAL);
        dDintBlodFontType = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.d_din_bold, "", Typeface.NORMAL);

        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setColor(txtBlackColor);
        mDayPaint.setTypeface(dDintFontType);
        mDayPaint.setTextSize(DensityTool.sp2px(context, 12));

        mDistancePaint.setTextAlign(Paint.Align.CENTER);
        mDistancePaint.setColor(txtWhiteColor);
        mDistancePaint.setTypeface(dDintBlodFontType);
        mDistancePaint.setTextSize(DensityTool.sp2px(context, 13));

        mSelectedPaint.setDither(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(dp1);
        mSelectedPaint.setStrokeCap(Paint.Cap.ROUND);

        mBgPaint.setDither(true);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        mLinePaint.setDither(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setColor(getResources().getColor(R.color.color_dividing_line));

        mTextPaint.setDither(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(dDintBlodFontType);
        mTextPaint.setTextSize(DensityTool.sp2px(context, 18));
        mTextPaint.setColor(txtBlackColor);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs first. For example, min(110, 100) = 100 gives 100/11 = 9, and 9*4
        // = 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;

        // Both icons keep their intrinsic size. drawScheme centres both by hasBitmap's width, so
        // the two should match in size.
        hasBitmap = getBitmap(getContext(), R.drawable.ic_calendar_check);
        hasBitmapWhite = getBitmap(getContext(), R.drawable.ic_calendar_check_white);


    }



    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Same box as the card in drawScheme, inset 2px on every side so the outline sits inside
        // it. With a 120px square cell: left x+12, right x+113, top y+42, bottom y+118.
        RectF rectF = new RectF(cx - mItemWidth / 4 - mItemWidth / 6 + 2, cy - mItemHeight / 6 + 2, cx + mItemWidth / 3 + mItemWidth / 8 - 2, cy + mItemHeight / 2 - 2);
        // Today's card already has a gradient, so its outline is plain white. Other days get a
        // gradient stroke, and while the shader is set it supplies the colour.
        if (calendar.isCurrentDay()) {
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            mSelectedPaint.setColor(getResources().getColor(R.color.white));
        } else {
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            LinearGradient shader = new LinearGradient(cx - mItemWidth / 4 - mItemWidth / 6 + 2, cy - mItemHeight / 6 + 2, cx + mItemWidth / 3 + mItemWidth / 8 - 2, cy + mItemHeight / 2 - 2, new int[]{Color.parseColor("#6BCEF9"), Color.parseColor("#A769F0")}, null, Shader.TileMode.CLAMP);
            mSelectedPaint.setShader(shader);
            mSelectedPaint.setColor(txtBlackColor);
        }
        // The corner radius is 10 raw pixels, not dp, matching the card's corners.
        canvas.drawRoundRect(rectF, 10, 10, mSelectedPaint);
        // The shader is cleared so a later call for today, which sets no shader, strokes in plain
        // white.
        mSelectedPaint.setShader(null);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        drawScheme(canvas, calendar, x, y);
    }

    private void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (calendar.getDay() == 1) {
            // mTextPaint is left-aligned, so the label starts 40px left of the centre and 90px
            // above it, which puts it above the row.
            canvas.drawText(calendar.getMonth() + "月", cx - 40, cy - 90, mTextPaint);

        }
        // Card box. With a 120px square cell and cx = x+60, it spans x+10 to x+115 across and y+40
        // to y+120 down.
        RectF rectF = new RectF(cx - mItemWidth / 4 - mItemWidth / 6, cy - mItemHeight / 6, cx + mItemWidth / 3 + mItemWidth / 8, cy + mItemHeight / 2);
        // The divider runs at cy - mItemWidth/2, which is the cell top when the cell is square.
        // Its right end is twice the centre's x, so it runs past the cell to the right.
        canvas.drawLine(cx - mItemHeight / 4, cy - mItemWidth / 2, cx * 2, cy - mItemWidth / 2, mLinePaint);
        if (calendar.isCurrentDay()) {
            mBgPaint.setColor(txtBlackColor);
            LinearGradient shader = new LinearGradient(cx - mItemWidth / 4 - mItemWidth / 6, cy - mItemHeight / 6, cx + mItemWidth / 3 + mItemWidth / 8, cy + mItemHeight / 2, new int[]{Color.parseColor("#6BCEF9"), Color.parseColor("#A769F0")}, null, Shader.TileMode.CLAMP);
            // A dp6 blur shifted dp2 right and down gives today's card a tinted shadow.
            mBgPaint.setShadowLayer(dp6, dp2, dp2, Color.parseColor("#A769F0"));
            mBgPaint.setStyle(Paint.Style.FILL);
            mBgPaint.setShader(shader);
            canvas.drawRoundRect(rectF, 10, 10, mBgPaint);
            mBgPaint.setShader(null);
            // A zero radius removes the shadow layer, so the next cell's flat card gets none.
            mBgPaint.setShadowLayer(0, 0, 0, Color.parseColor("#A769F0"));
        } else {
            mBgPaint.setStyle(Paint.Style.FILL);
            // Days other than today get a flat fill with no shader or shadow, since both were
            // cleared after today's draw.
            mBgPaint.setColor(getResources().getColor(R.color.color_calendar_nodata));
            canvas.drawRoundRect(rectF, 10, 10, mBgPaint);
        }

        if (ishavaScheme(calendar)) {
            if (calendar.isCurrentDay()) {
                // Placed 5px right of centre and at 5/8 of the cell height minus 5px. With a 120px
                // cell the top is y + 70.
                canvas.drawBitmap(hasBitmapWhite, x + mItemWidth / 2 - hasBitmap.getWidth() / 2 + 5, y + mItemHeight / 8 * 5 - 5, mSchemePaint);
            } else {
                canvas.drawBitmap(hasBitmap, x + mItemWidth / 2 - hasBitmap.getWidth() / 2 + 5, y + mItemHeight / 8 * 5 - 5, mSchemePaint);
            }
        }
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The library's baseline for the cell is offset by y. A second line is a third of the cell
        // height lower for the distance.
        float mTextBaseLine = y + this.mTextBaseLine;
        float mTextBaseLine2 = y + this.mTextBaseLine + mItemHeight / 3;
        int cx = x + mItemWidth / 2;
        if (ishavaScheme(calendar)) {

            mDayPaint.setTypeface(dDintFontType);
            mDayPaint.setColor(txtBlackColor);
            // Today's text is white to stand out on the gradient card; every other day is black.
            if (calendar.isCurrentDay()) {
                mDayPaint.setColor(txtWhiteColor);
                mDistancePaint.setColor(txtWhiteColor);
            } else {
                mDayPaint.setColor(txtBlackColor);
                mDistancePaint.setColor(txtBlackColor);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mDayPaint);
            // Gson throws on malformed JSON, so any scheme that passes ishavaScheme must be a
            // DayRuningModel JSON object.
            DayRuningModel runingModel = gson.fromJson(calendar.getScheme(), DayRuningModel.class);
            canvas.drawText(getKmStr(runingModel.getDistance()), cx, mTextBaseLine2, mDistancePaint);

        } else {
            // Days with no record show only the day number, in bold and lowered by mItemHeight/5 -
            // 10. With a 120px cell that is 24 - 10 = 14px below the standard baseline.
            mDayPaint.setTypeface(dDintBlodFontType);
            if (calendar.isCurrentDay()) {
                mDayPaint.setColor(txtWhiteColor);
                mDistancePaint.setColor(txtWhiteColor);
            } else {
                mDayPaint.setColor(txtBlackColor);
                mDistancePaint.setColor(txtBlackColor);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + mItemHeight / 5 - 10, mDayPaint);
        }
    }

    /**
     * Returns false for a null or empty scheme and for a scheme exactly equal to "记". Every other
     * string counts as a record and is later parsed as JSON.
     */
    private boolean ishavaScheme(Calendar calendar) {
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            if (!TextUtils.equals(calendar.getScheme(), "记")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 路程字符串
     */
    private String getKmStr(int distance) {
        // A distance of 0 shows "-". Otherwise the distance is divided by 1000 to one decimal
        // place and "k" is appended, so 5234 gives "5.2k".
        if (distance == 0) {
            return "-";
        } else {
            return BigDecimalTool.divide(distance, 1000.0, 1) + "k";
        }
    }

    /**
     * Rounds half up. For example, 1dp at density 1.5 gives 2.0, which becomes 2px.
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Rasterizes the drawable at its intrinsic size above API 21. On API 21 and below it decodes
     * the resource as a raster instead. Neither path rescales, unlike the dp26 fitting in
     * AutoMonthView.
     */
    private Bitmap getBitmap(Context context, @DrawableRes int vectorDrawableId) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableId);
            if (vectorDrawable != null) {
                bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Canvas canvas = new Canvas(bitmap);
                vectorDrawable.setBounds(0, 0, width, height);
                vectorDrawable.draw(canvas);
            }
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return bitmap;
    }
}
