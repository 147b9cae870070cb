/*
 * Drawing surface that keeps committed strokes in an offscreen ARGB_4444 bitmap written through
 * mCanvas. onDraw paints black, copies that bitmap, and, while setColor is true, overlays a live
 * preview of the shape being dragged. Touch handling runs in three steps: touch_start records the
 * anchor point, touch_move updates the end point, path or bounding rectangle and invalidates, and
 * touch_up draws the finished shape onto mCanvas. The tool flags are independent booleans, and in
 * each if-else chain the first flag that is set wins. init must run before anything else, since it
 * creates the bitmap, canvas, path, rectangles and paints that the other methods use.
 */
package com.evdeto.paint4u.customeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;

import com.evdeto.paint4u.helper.GlobalVariable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawShape extends View {

	/**
	 * Target area for clearing, background fill and SVG pictures; it is sized from
	 * GlobalVariable.WIDTH and HEIGHT, not from the width and height passed to init.
	 */
	private Rect RTScale;
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Path mPath;
	private Paint mPaint, mPaintNewBg;
	private Paint mPaintReset;
	private Paint mBitmapPaint;

	private float startX;
	private float startY;
	private float stopX;
	private float stopY;

	private RectF rectF;

	float centerX;
	float centerY;

	float radiusX;
	float radiusY;

	/**
	 * True only while drawPictureFromSVG runs; it is reset before that method returns.
	 */
	private boolean isRTScalse = false;

	/**
	 * Circle radius in whole pixels, set by touch_move and compared against APPROXIMATELY_CIRCLE.
	 */
	private Long mRadius = 0L;

	/**
	 * Turns the live overlay in onDraw on or off; touch_start always turns it back on.
	 */
	private boolean setColor = true;

	boolean isLine;
	boolean isCircle;
	boolean isPath;
	boolean isErase;

	boolean isEllipse;

	boolean isRect;

	boolean isText;

	boolean isClear;

	/**
	 * A line, rectangle, circle or ellipse is previewed and committed only when its measured size
	 * exceeds this many pixels.
	 */
	private int APPROXIMATELY_LINE = 3;

	private int APPROXIMATELY_CIRCLE = 3;

	private int APPROXIMATELY_PATH = 0;

	private int APPROXIMATELY_ELLIPSE = 3;

	private int APPROXIMATELY_RECT = 3;

	/**
	 * Text placed by the text tool; touch_up empties it after each gesture.
	 */
	public String TEXT = "";

	public DrawShape(Context context) {
		super(context);
	}

	public DrawShape(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public DrawShape(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		return super.fitSystemWindows(insets);
	}

	int width;
	int height;

	/**
	 * Any previous bitmaps are recycled before a new w × h bitmap is created, so earlier copies
	 * must not be used after this call.
	 */
	public void init(int w, int h, Paint mp) {
		width = w;
		height = h;

		if (bmpTotal != null) {
			bmpTotal.recycle();
		}
		if (mBitmap != null) {
			mBitmap.recycle();
		}
		mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		mCanvas = new Canvas(mBitmap);
		mPath = new Path();
		rectF = new RectF();
		RTScale = new Rect(0, 0, GlobalVariable.WIDTH, GlobalVariable.HEIGHT);
		mPaintReset = new Paint();
		mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		this.mPaint = mp;
	}

	/**
	 * Reads mPaint, so init must have run first.
	 */
	public void initNewBg() {
		mPaintNewBg = new Paint();
		mPaintNewBg.setAntiAlias(true);
		mPaintNewBg.setDither(true);
		mPaintNewBg.setColor(mPaint.getColor());
		mPaintNewBg.setStyle(Paint.Style.FILL);
		mPaintNewBg.setStrokeJoin(Paint.Join.ROUND);
		mPaintNewBg.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * Wipes the bitmap to transparent through setClear, then fills RTScale with the given color.
	 */
	public void setNewBg(int color) {
		mPaintNewBg.setColor(color);
		setClear();
		mCanvas.drawRect(RTScale, mPaintNewBg);

	}

	public void setLine() {
		isLine = true;
	}

	public void removeLine() {
		isLine = false;
	}

	public void setCircle() {
		isCircle = true;
	}

	public void removeCircle() {
		isCircle = false;
	}

	public void setPath() {
		isPath = true;

	}

	public void removePath() {
		isPath = false;
	}

	/**
	 * The CLEAR transfer mode is set on the shared mPaint, so path strokes wipe bitmap pixels to
	 * transparent, which onDraw shows as black.
	 */
	public void setErase() {
		isErase = true;
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	public void removeErase() {
		isErase = false;
		// Restores normal painting on the shared Paint, including full opacity.
		mPaint.setXfermode(null);
		mPaint.setAlpha(255);
	}

	public void setEllipse() {
		isEllipse = true;
	}

	public void removeEllipse() {
		isEllipse = false;
	}

	public void setRect() {
		isRect = true;

	}

	public void removeRect() {
		isRect = false;
	}

	public void setText(String text) {
		isText = true;
		TEXT = text;
	}

	public void removeText() {
		isText = false;
	}

	/**
	 * The clearing itself is the drawRect on mCanvas with mPaintReset. invalidate only schedules a
	 * redraw, and both flags are reset before returning, so onDraw shows the wiped bitmap with no
	 * overlay until the next touch_start.
	 */
	public void setClear() {
		setColor = true;
		isClear = true;
		
		resetDrawing();
		mCanvas.drawRect(RTScale, mPaintReset);
		invalidate();
		if (isClear) {
			isClear = false;
			setColor = false;
		}

	}

	public void removeClear() {
		isClear = false;
	}

	public void setNotRedraw() {
		setColor = false;
	}

	public void setRedraw() {
		setColor = true;

	}

	private Picture pcv;

	/**
	 * The picture is drawn onto the bitmap scaled into RTScale; pcv keeps it for onDraw's
	 * isRTScalse branch.
	 */
	public void drawPictureFromSVG(Picture p) {
		pcv = p;
		isRTScalse = true;
		invalidate();
		mCanvas.drawPicture(p, RTScale);
		if (isRTScalse) {
			isRTScalse = false;
		}

	}

	/**
	 * Sets mPaintReset to fill with the CLEAR mode, so anything drawn with it turns pixels
	 * transparent.
	 */
	public void resetDrawing() {
		mPaintReset.setStyle(android.graphics.Paint.Style.FILL);
		mPaintReset.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	public void finishImg() {
		Bitmap bmpToal = GlobalVariable.bmpToal;
	}

	/**
	 * Copy made for saving; it is recycled before each replacement and in init.
	 */
	private Bitmap bmpTotal;

	File cacheDir;

	/**
	 * Saves a width × height copy of mBitmap as a PNG under a "paint4u" folder on external
	 * storage. Returns "" when storage is not mounted or the file cannot be opened.
	 */
	public String saveImgtoSdcard() {
		File f = null;

		if (bmpTotal != null) {
			bmpTotal.recycle();
		}
		// The copy is made before the storage check, so it is created even when storage is not
		// mounted.
		bmpTotal = getBmp(mBitmap, 0, 0, width, height);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (cacheDir == null) {
				cacheDir = new File(Environment.getExternalStorageDirectory(), "paint4u");
			}
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			Date date = new Date();
			//1. Set the format of the current date
			SimpleDateFormat df = new SimpleDateFormat("ss-mm-dd-MM-yyyy");
			//2. Sets the name of the file
			String name = df.format(date) + ".png";
			//3. Creates a new file based on the name
			f = new File(cacheDir, name);
			//4. Initialize the stream
			OutputStream outStream = null;
			try {
				outStream = new FileOutputStream(f);
				//5. Save the photo
				bmpTotal.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return "";
			}
			try {
				if (outStream != null) {
					outStream.flush();
					outStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return f != null ? f.toString() : "";
	}

	int h_bmp;
	int w_bmp;
	Bitmap mBitmap1;

	/**
	 * Places GlobalVariable.bmpGlo on the bitmap, centred on each axis where it fits and at 0
	 * where it is larger. For example, an 800×600 image on a 1080×1920 view lands at (140, 660),
	 * and a 1200×600 image lands at (0, 660). The global bitmap is recycled afterwards, so it
	 * cannot be drawn again.
	 */
	public void setBG() {
		invalidate();
		if (GlobalVariable.bmpGlo != null) {
			mBitmap1 = GlobalVariable.bmpGlo;
			h_bmp = mBitmap1.getHeight();
			w_bmp = mBitmap1.getWidth();

		}
		setNotRedraw();
		if (h_bmp <= height && w_bmp <= width) {
			mCanvas.drawBitmap(mBitmap1, (width - w_bmp) / 2, (height - h_bmp) / 2, mBitmapPaint);
		} else if (h_bmp <= height && w_bmp >= width) {
			mCanvas.drawBitmap(mBitmap1, 0, (height - h_bmp) / 2, mBitmapPaint);
		} else if (h_bmp >= height && w_bmp <= width) {
			mCanvas.drawBitmap(mBitmap1, (width - w_bmp) / 2, 0, mBitmapPaint);
		} else {
			mCanvas.drawBitmap(mBitmap1, 0, 0, mBitmapPaint);
		}
		if (GlobalVariable.bmpGlo != null) {
			GlobalVariable.bmpGlo.recycle();
		}

		setNotRedraw();
	}

	/**
	 * Uses the larger drag distance as the font size: a drag from (100,200) to (160,380) gives
	 * 180.
	 */
	private float getTextSize(float x1, float y1, float x2, float y2) {
		float delX = Math.abs(x2 - x1);
		float delY = Math.abs(y2 - y1);
		return delX > delY ? delX : delY;
	}

	/**
	 * True whenever the two values differ at all.
	 */
	private boolean getDistanceTwoPosition(float x1, float x2) {
		return Math.abs(x2 - x1) > 0;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// Black is painted first so that transparent pixels left by the eraser or by clearing show
		// as black.
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
		if (setColor) {
			if (isClear) {
				canvas.drawRect(RTScale, mPaintReset);
			} else if (isText) {
				// Text is previewed only after the finger has moved on both axes.
				if (getDistanceTwoPosition(stopX, startX) && getDistanceTwoPosition(stopY, startY)) {
					if (!TEXT.equals("")) {
						mPaint.setTextSize(getTextSize(startX, startY, stopX, stopY));
						canvas.drawText(TEXT, startX, startY, mPaint);
					}
				}
			} else if (isRTScalse) {
				canvas.drawPicture(pcv, RTScale);
			} else if (isLine) {
				// A preview appears once either axis has moved more than 3 pixels after rounding
				// up.
				if (getDistanceCeil(startX, stopX) > APPROXIMATELY_LINE || getDistanceCeil(startY, stopY) > APPROXIMATELY_LINE) {
					canvas.drawLine(startX, startY, stopX, stopY, mPaint);
				}
			} else if (isCircle) {
				if (mRadius > APPROXIMATELY_CIRCLE) {
					canvas.drawCircle(startX, startY, mRadius, mPaint);
				}
			} else if (isPath) {
				// The path and eraser tools draw the whole path so far on every redraw.
				canvas.drawPath(mPath, mPaint);
			} else if (isErase) {
				canvas.drawPath(mPath, mPaint);
			} else if (isEllipse) {
				if (getFloor(radiusX) > APPROXIMATELY_ELLIPSE || getFloor(radiusY) > APPROXIMATELY_ELLIPSE) {
					canvas.drawOval(rectF, mPaint);
				}
			} else if (isRect) {
				if (getDistanceCeil(startX, stopX) > APPROXIMATELY_RECT || getDistanceCeil(startY, stopY) > APPROXIMATELY_RECT) {
					canvas.drawRect(rectF, mPaint);
				}
			}
		}
	}

	/**
	 * Returns a new width × height copy of the bitmap; the caller owns it.
	 */
	public Bitmap getBmpTotal() {
		return Bitmap.createBitmap(mBitmap, 0, 0, width, height);
	}

	private Bitmap getBmp(Bitmap bitmap, int x, int y, int w, int h) {
		return Bitmap.createBitmap(bitmap, x, y, w, h);
	}

	/**
	 * Resets the active tool's state so the new gesture starts from this point.
	 */
	public synchronized void touch_start(float x, float y) {
		startX = x;
		startY = y;

		if (isLine) {
			stopX = startX;
			stopY = startY;
		} else if (isCircle) {
			mRadius = 0L;
		} else if (isPath) {
			mPath.moveTo(x, y);
		} else if (isErase) {
			mPath.reset();
			mPath.moveTo(x, y);
		} else if (isEllipse) {
			radiusX = 0;
			radiusY = 0;
		} else if (isRect) {
			stopX = startX;
			stopY = startY;
		} else if (isText) {
			stopX = startX;
			stopY = startY;
		}

		if (!setColor) {
			setColor = true;
		}

	}

	public synchronized void touch_move(float x, float y) {
		if (isPath) {
			mPath.lineTo(x, y);

			invalidate();
		} else if (isErase) {
			mPath.lineTo(x, y);

			invalidate();
		} else if (isLine) {

			stopX = x;
			stopY = y;
			invalidate();
		} else if (isCircle) {

			stopX = x;
			stopY = y;
			// The radius is the straight-line distance from the start point, rounded: a start at
			// (0,0) and a move to (3,4) gives 5.
			mRadius = Math.round(Math.sqrt(Math.pow(stopY - startY, 2) + Math.pow(stopX - startX, 2)));
			invalidate();
		} else if (isEllipse) {

			stopX = x;
			stopY = y;

			// Rebuilds the drag box from its centre and signed half-sizes, and the branches then
			// order the edges. For example, a start at (100,100) and a stop at (40,160) give
			// centre (70,130), radiusX -30 and radiusY 30, which yields rectF(40,100,100,160).
			centerX = startX + (stopX - startX) / 2;
			centerY = startY + (stopY - startY) / 2;
			radiusX = centerX - startX;
			radiusY = centerY - startY;

			float fromX = centerX - radiusX;
			float toX = centerX + radiusX;
			float fromY = centerY - radiusY;
			float toY = centerY + radiusY;
			if (toX > fromX && toY < fromY) {
				rectF.set(fromX, toY, toX, fromY);
			} else if (toX < fromX && toY < fromY) {
				rectF.set(toX, toY, fromX, fromY);
			} else if (toX < fromX && toY > fromY) {
				rectF.set(toX, fromY, fromX, toY);
			} else {
				rectF.set(fromX, fromY, toX, toY);
			}
			invalidate();
		} else if (isRect) {

			stopX = x;
			stopY = y;
			// Orders the corners so that left < right and top < bottom whichever way the user
			// drags.
			if (stopX > startX && stopY < startY) {
				rectF.set(startX, stopY, stopX, startY);
			} else if (stopX < startX && stopY < startY) {
				rectF.set(stopX, stopY, startX, startY);
			} else if (stopX < startX && stopY > startY) {
				rectF.set(stopX, startY, startX, stopY);
			} else {
				rectF.set(startX, startY, stopX, stopY);
			}
			invalidate();
		} else if (isText) {
			stopX = x;
			stopY = y;
			invalidate();
		}
	}

	private int getDistanceCeil(float x1, float x2) {
		return (int) Math.ceil(Math.abs(x2 - x1));
	}

	private int getFloor(float x1) {
		// Returns the floor of the absolute value: -3.5 becomes 3, which does not exceed a
		// threshold of 3.
		return Math.min((int) Math.ceil(Math.abs(x1)), (int) Math.floor(Math.abs(x1)));
	}

	/**
	 * Each commit uses the same thresholds as the onDraw preview, so whatever was previewed is
	 * what lands on the bitmap.
	 */
	public synchronized void touch_up() {
		if (isLine) {
			if (getDistanceCeil(startX, stopX) > APPROXIMATELY_LINE || getDistanceCeil(startY, stopY) > APPROXIMATELY_LINE) {
				mCanvas.drawLine(startX, startY, stopX, stopY, mPaint);
				invalidate();
			}
		} else if (isCircle) {
			if (mRadius > APPROXIMATELY_CIRCLE) {
				mCanvas.drawCircle(startX, startY, mRadius, mPaint);
				invalidate();
			}

		} else if (isPath) {
			mCanvas.drawPath(mPath, mPaint);
			// The path must be reset here, because touch_start for the path tool only calls moveTo
			// and would otherwise keep the earlier strokes.
			mPath.reset();
			invalidate();
		} else if (isErase) {
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
			invalidate();
		} else if (isEllipse) {
			if (getFloor(radiusX) > APPROXIMATELY_ELLIPSE || getFloor(radiusY) > APPROXIMATELY_ELLIPSE) {
				mCanvas.drawOval(rectF, mPaint);
				invalidate();
			}

		} else if (isRect) {
			if (getDistanceCeil(startX, stopX) > APPROXIMATELY_RECT || getDistanceCeil(startY, stopY) > APPROXIMATELY_RECT) {
				mCanvas.drawRect(rectF, mPaint);
				invalidate();
			}
		} else if (isText) {
			if (getDistanceTwoPosition(stopX, startX) && getDistanceTwoPosition(stopY, startY)) {
				if (!TEXT.equals("")) {
					// No text size is set here, so the text uses the size onDraw last set during
					// the drag.
					mCanvas.drawText(TEXT, startX, startY, mPaint);
					invalidate();
					TEXT = "";
				}
			}
			// TEXT is emptied even when nothing was drawn, so setText must be called again before
			// the next text placement.
			TEXT = "";
		}
	}
}
