/*
 * RelativeLayout that paints a diagonal linear gradient whose colors cycle endlessly around the
 * hue wheel. A 20-second, infinitely repeating ValueAnimator using ColorEvaluator gives the start
 * color. getEndColor derives the end color from it, and every fifth update rebuilds the shader and
 * redraws. onDraw records the canvas size on the first draw and fills it above any background and
 * below the children. Attaching restarts the animation and detaching cancels it.
 */
package com.evralio.wakeup.battery.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Random;

public class ColorRelativeLayout extends RelativeLayout{
	private int mScreenWidth = 0;
	private int mScreenHeight	= 0;
	private Shader mShader;
	private Paint mPaint;
	private int mCount = 0;
	private int mColorStart = 0;
	private int mColorEnd = 360;
	private int mRandomStartPos = 0;
	private ValueAnimator mColorAnimation;
	public ColorRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPaint = new Paint();
		// A layout skips onDraw unless told it draws.
		setWillNotDraw(false);
		initAnim();
	}

	public ColorRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ColorRelativeLayout(Context context) {
		this(context,null);
	}
	
	private void initAnim() {
		Random ran = new Random();
		// This per-instance hue offset of 0–99 degrees keeps separate layouts from showing the
		// same colors.
		mRandomStartPos = ran.nextInt(100);
		mColorAnimation = ValueAnimator.ofObject(new ColorEvaluator(0.6f,0.6f,mRandomStartPos), mColorStart, mColorEnd);
		mColorAnimation.setDuration(20000);
		mColorAnimation.setRepeatCount(ValueAnimator.INFINITE);
		mColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				// Rebuild the gradient only on every fifth frame
				mCount++;
				if(mCount == 5) {
					mCount = 0;
					int startColor = (int) animator.getAnimatedValue();
					int endColor = getEndColor(startColor);
					mShader = new LinearGradient(0, 0, mScreenWidth, mScreenHeight,startColor,endColor, Shader.TileMode.CLAMP);
					mPaint.setShader(mShader);
					invalidate();
				}
			}
		});
		if(mColorAnimation != null) {
			mColorAnimation.start();
		}
	}
	
	private int getEndColor(int startColor) {
		// Only the RGB bytes are read; alpha is dropped.
		int red = (startColor >> 16) & 0xff;
		int green = (startColor >> 8) & 0xff;
		int blue = startColor & 0xff;
		float[] hsl = new float[3];
		ColorUtils.RGBToHSL(red, green, blue, hsl);
		// The end hue is 60 degrees behind the start, shifted by the offset. For example, start 30
		// with offset 20 gives −10, which wraps to 350.
		hsl[0] = hsl[0] - 60 + mRandomStartPos;
		if(hsl[0] < 0) {
			hsl[0] = 360 + hsl[0];
		}
		return ColorUtils.HSLToColor(hsl);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The size is captured once, so later size changes keep the first values.
		if(mScreenWidth == 0) {
			mScreenWidth = canvas.getWidth();
		}
		if( mScreenHeight == 0) {
			mScreenHeight = canvas.getHeight();
		}
		// Nothing is painted until the fifth animation update builds the first shader.
		if(mShader != null) {
			canvas.drawRect(0, 0, mScreenWidth, mScreenHeight, mPaint);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Cycles again after a detach stopped it.
		if(!mColorAnimation.isStarted()) {
			mColorAnimation.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the endless cycle so that it no longer holds this view.
		mColorAnimation.cancel();
		super.onDetachedFromWindow();
	}
	

}
