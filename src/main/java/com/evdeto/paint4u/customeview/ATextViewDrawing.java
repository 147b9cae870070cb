/*
 * Previews sample text in a chosen font file. setData stores the text, path and Paint, sets the
 * size and typeface, and requests a redraw. onDraw then paints the view white and draws the text
 * near its bottom edge.
 */
package com.evdeto.paint4u.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class ATextViewDrawing extends View {

	private Paint mPaint;
	private String text = "Example";
	Rect bounds;
	private String fontPath = "";

	public ATextViewDrawing(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public ATextViewDrawing(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ATextViewDrawing(Context context) {
		super(context);

	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		return super.fitSystemWindows(insets);
	}

	public void setData(String text, String fontPath, Paint mp) {
		this.mPaint = mp;
		this.text = text;
		this.fontPath = fontPath;
		// These calls change the caller's Paint object itself, so the size of 80 and any loaded
		// typeface stay on it after this view is done.
		mPaint.setTextSize(80);
		bounds = new Rect();
		// A null or empty path leaves whatever typeface the Paint already had.
		if (!(fontPath == null || fontPath.equalsIgnoreCase(""))) {
			Typeface t = Typeface.createFromFile(fontPath);
			mPaint.setTypeface(t);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		if (!text.equalsIgnoreCase("")) {
			String demo = "a";
			// The height of "a" lifts the baseline above the bottom edge: in a 200-pixel-tall view
			// where "a" measures 40 pixels, the text sits on y = 160.
			mPaint.getTextBounds(demo, 0, demo.length(), bounds);
			canvas.drawText(text, 0, getHeight() - bounds.height(), mPaint);
		}
	}
}
