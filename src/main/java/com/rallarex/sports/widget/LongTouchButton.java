/*
 * Implements a press-and-hold button. Pressing starts an animation that fills a ring from 0 to 300
 * over three seconds; releasing early runs it back to 0 and reports onCancel, and reaching 300
 * reports onFinish. onTouchEvent starts the two ValueAnimators, their update listeners write
 * mProgress and call invalidate, and onDraw turns mProgress into the ring's sweep angle. isFinish
 * is shared between the fill animation and the release handling, so the release does not repeat an
 * onFinish the animation already reported.
 */
package com.rallarex.sports.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.rallarex.sports.R;

public class LongTouchButton extends View {

    private int mRingColor;
    private int mRingC3Color;
    private Paint mRingC3Paint;
    private int mCircleColor;
    private Paint mCirclePaint;


    private Paint mImgPaint;
    private float mStrokeWidth;
    private int mProgress;
    /**
     * 300 is full progress.
     */
    private int mTotalProgress = 300;
    private Paint mRingPaint;
    private float mRingRadius;
    private int mXCenter;
    private int mYCenter;
    private float mRadius;
    private float mBigRingRadius;
    private LongTouchFinishListener finishListener;

    /**
     * Set when onFinish has been reported for the current press, and cleared at each new press.
     */
    private boolean isFinish;

    public LongTouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性
        initAttrs(context, attrs);

        // 创建画笔对象
        initVariable();

    }

    // 获取自定义属性
    private void initAttrs(Context context, AttributeSet attrs) {
        // The attributes come from the TasksCompletedView styleable.
        TypedArray typeArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0,
                        0);

        // Defaults are pixels.
        mRadius = typeArray.getDimension(R.styleable.TasksCompletedView_radius, 80);
        mStrokeWidth = typeArray.getDimension(R.styleable.TasksCompletedView_ringStrokeWidth, 10);
        mCircleColor = typeArray.getColor(R.styleable.TasksCompletedView_circleColor,
                Color.WHITE);
        mRingColor = typeArray.getColor(R.styleable.TasksCompletedView_ringColor, 0x00CCCCCC);
        mRingC3Color = typeArray.getColor(R.styleable.TasksCompletedView_ringC3Color, 0x00CCCCCC);


        // With the defaults of radius 80 and stroke 10, the progress ring is centred at radius 90
        // and drawn from 85 to 95, while the filled backing circle reaches 100, so the ring sits
        // inside it.
        mRingRadius = mRadius + mStrokeWidth ;
        mBigRingRadius=this.mRadius+this.mStrokeWidth*2;
    }

    // 创建画笔对象
    private void initVariable() {



        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        //外部空心大圆
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        //内置空心小圆
        mRingC3Paint = new Paint();
        mRingC3Paint.setAntiAlias(true);
        mRingC3Paint.setColor(mRingC3Color);
        mRingC3Paint.setStyle(Paint.Style.STROKE);
        mRingC3Paint.setStrokeWidth(mStrokeWidth - 2);//画笔宽度比大空心圆小一点,突出出层次


        mImgPaint=new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 圆心的x坐标为当前的View的宽度的1/2
        mXCenter = getWidth() / 2;
        // 圆心的y坐标为当前的View的高度的1/2
        mYCenter = getHeight() / 2;



        //画一个底部大实心圆
        canvas.drawCircle(mXCenter, mYCenter, mBigRingRadius, mCirclePaint);


        // Only exact equality takes this branch, which draws the arc with mCirclePaint. During the
        // overshoot, mProgress can pass 300, and then the other branch runs with a sweep above 360
        // degrees.
        if (mProgress == mTotalProgress) {
            //画大的空心圆
            RectF oval=new RectF();
            oval.left = mXCenter - mRingRadius;
            oval.top = mYCenter - mRingRadius;
            oval.right = mRingRadius+ mXCenter;
            oval.bottom = mRingRadius + mYCenter;
            canvas.drawArc(oval, -90, 360, false, mCirclePaint);

        } else {
            // A value of 0 or below, including dips below 0 from the overshoot of stopAnimator,
            // draws only the backing circle.
            if (mProgress > 0) {
                //画内小空心圆
                RectF oval=new RectF();
                oval.left = mXCenter - mRingRadius ;
                oval.top = mYCenter - mRingRadius ;
                oval.right = mRingRadius+ mXCenter;
                oval.bottom = mRingRadius + mYCenter;
                // The guide ring is drawn full, then the progress arc starts at the top (-90
                // degrees) and sweeps clockwise; an mProgress of 150 gives 150 / 300 * 360 = 180
                // degrees.
                canvas.drawArc(oval, -90, 360, false, mRingC3Paint);
                //画大的空心圆
                canvas.drawArc(oval, -90,  ((float) mProgress / mTotalProgress) * 360, false,
                        mRingPaint);

            }
        }



    }




    public void setLongFinishListener(LongTouchFinishListener longFinishListener) {
        finishListener=longFinishListener;
    }







    /**
     * Sets the progress directly, cancelling either running animation first so that it cannot
     * overwrite the value on its next frame.
     */
    public void setProgress(int progress) {
        if(null!=stopAnimator&&stopAnimator.isRunning())
            stopAnimator.cancel();

        if(null!=startAnimator&&startAnimator.isRunning())
            startAnimator.cancel();

        mProgress = progress;
        invalidate();

    }



    private ValueAnimator startAnimator;

    /**
     * progress is the end value. The animation always starts from 0, so a new press refills from
     * empty even if stopAnimator had only partly drained the ring.
     */
    private void startAnimationProgress(int progress) {

        isFinish=false;

        //如果该view已经被添加到窗体，已经运行动画，则取消原有动画,重新启动新动画
        if(null!=stopAnimator&&stopAnimator.isRunning())
            stopAnimator.cancel();



        startAnimator = ValueAnimator.ofInt(0, progress);
        //动画开始值
        startAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
                // The >= check also catches values the OvershootInterpolator pushes past 300, and
                // isFinish keeps onFinish from firing again on each later frame.
                if (mProgress>=mTotalProgress&&!isFinish) {
                    isFinish=true;
                    //完成
                    if(null!=finishListener){
                        finishListener.onFinish();
                    }
                    Log.v("startAnimationProgress", "" + mProgress);
                }
            }
        });
        //设置动画运行速率轨迹
        startAnimator.setInterpolator(new OvershootInterpolator());
        //设置动画时长
        startAnimator.setDuration(3000);
        //启动动画
        startAnimator.start();



    }

    private ValueAnimator stopAnimator;
    private void stopAnimationProgress(int progress) {

        //如果该view已经被添加到窗体，已经运行动画，则取消原有动画,重新启动新动画
        if(null!=startAnimator&&startAnimator.isRunning())
            startAnimator.cancel();

        // Runs from the value reached at release back to 0; this listener only sets mProgress and
        // never checks for completion.
        stopAnimator = ValueAnimator.ofInt(progress, 0);
        //动画开始值
        stopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        //设置动画运行速率轨迹
        stopAnimator.setInterpolator(new OvershootInterpolator());
        //设置动画时长
        stopAnimator.setDuration(3000);
        //启动动画
        stopAnimator.start();


    }



    /**
     * Returns true so the view keeps receiving the rest of the gesture after the press; an early
     * release returns false.
     */
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:


                startAnimationProgress(mTotalProgress);



                break;
            case MotionEvent.ACTION_UP:
                //按钮抬起来，进行动画之处理
                if (mProgress < mTotalProgress) {
                    //没有充满前调用

                    stopAnimationProgress(mProgress);
                    // An early release reports onCancel after starting the drain animation.
                    if(null!=finishListener) {
                        finishListener.onCancel();
                    }
                    return false;

                } else {
                    //如果没有完成动画，则及时完成
                    if (!isFinish) {
                        // Reached only when mProgress is already at 300 or beyond, and onFinish is
                        // reported here only if the animation has not already reported it.
                        if(null!=finishListener) {
                            finishListener.onFinish();
                        }
                    }

                    // performClick after a completed hold lets click listeners and accessibility
                    // services treat it as a click.
                    performClick();

                }


                break;

            default:
                break;
        }
        return true;
    }


    /**
     * 完成的接口
     */
    public interface LongTouchFinishListener {
        /**
         * Called when a hold reaches full progress, either from the animation or from the release.
         */
        void onFinish();
        /**
         * Called when the finger lifts before full progress.
         */
        void onCancel();
    }
}
