package com.evdeto.paint4u.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evdeto.paint4u.customeview.DrawShape;
import com.evdeto.paint4u.helper.ConfigPre;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the screens as the app opens them, touches, and waiting for worker threads. */
class Screens {

	/** Opens AHome with settings read from this test's application, as at a fresh start. */
	static AHome home() throws Exception {
		Field config = ConfigPre.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(null, null);
		AHome home = Robolectric.buildActivity(AHome.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** Builds the activity that the given one started last, from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue(intent.getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static DrawShape drawShape(Activity home) {
		return (DrawShape) home.findViewById(R.id.id_ds);
	}

	/** The drawing's pixel at x, y. */
	static int pixel(Activity home, int x, int y) {
		return drawShape(home).getBmpTotal().getPixel(x, y);
	}

	/** What the view shows, drawn into a bitmap. */
	static Bitmap draw(View v) {
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		return bmp;
	}

	/** Touches down on the first point, moves through the others and lifts on the last. */
	static void drag(View v, float... xy) {
		int n = xy.length;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
		for (int i = 2; i < n; i += 2) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[n - 2], xy[n - 1], 0));
	}

	/** Taps the item at pos of the QuickAction shown last. */
	static void tapItem(int pos) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		((ViewGroup) popup.getContentView().findViewById(R.id.tracks)).getChildAt(pos).performClick();
	}

	/** Runs the main looper until the activity starts another, for up to millis; null if it doesn't. */
	static Intent waitForNext(Activity from, long millis) throws InterruptedException {
		Intent next = null;
		for (long end = System.currentTimeMillis() + millis; next == null && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(from).getNextStartedActivity();
		}
		return next;
	}

	/** Runs the main looper until the condition holds, for up to ten seconds. */
	static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		throw new AssertionError("timed out");
	}
}
