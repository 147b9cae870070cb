/*
 * Preview view that fills itself white and draws one horizontal line across its vertical middle,
 * using the Paint most recently passed to setData.
 */
package com.evdeto.paint4u.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ATestDraw extends View {
	private Paint mPaint;

	public ATestDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public ATestDraw(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ATestDraw(Context context) {
		super(context);

	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		return super.fitSystemWindows(insets);
	}

	/**
	 * Keeps a reference to the caller's Paint, so changes the caller makes to that Paint show on
	 * the next redraw.
	 */
	public void setData(Paint p) {
		mPaint = p;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, mPaint);
	}
}
