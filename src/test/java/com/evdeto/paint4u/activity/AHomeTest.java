/*
 * Robolectric tests for the drawing screen AHome. Each test gets a fresh screen from home(), draws
 * on the drawing view with drag and reads pixels back with pixel. In these reads, 0 means
 * untouched transparent and Color.RED is the colour lines come out in unless another is picked.
 * The tests cover the pen, shapes, eraser, colour picker, text, background colour and pictures,
 * clear, save, finish and the tool bar toggle.
 */
package com.evdeto.paint4u.activity;

import static com.evdeto.paint4u.activity.Screens.drag;
import static com.evdeto.paint4u.activity.Screens.drawShape;
import static com.evdeto.paint4u.activity.Screens.home;
import static com.evdeto.paint4u.activity.Screens.pixel;
import static com.evdeto.paint4u.activity.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evdeto.paint4u.helper.GlobalVariable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AHomeTest {

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Touches the colour picker shown last at the given points of its square or hue bar, then OK. */
	private static void pickColour(float... xy) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The picker view is the first child of the first child of the dialog's custom container.
		View picker = ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
		for (int i = 0; i < xy.length; i += 2) {
			// Each pair of values becomes one ACTION_DOWN at that point; no move or up events are
			// sent.
			picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[i], xy[i + 1], 0));
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets work posted by the OK click finish before pixels are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void penPaintsFreehand() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 20, 100, 20, 100, 100);
		// The path runs right and then down, so points on both legs are red, while (40, 80), off
		// both legs, stays empty.
		assertEquals(Color.RED, pixel(home, 60, 20));
		assertEquals(Color.RED, pixel(home, 100, 60));
		assertEquals(0, pixel(home, 40, 80));
	}

	@Test
	public void eachShapeIsDrawnFilledOrStroked() throws Exception {
		AHome home = home();
		// item, start, end, centre: line, circle filled and stroked, ellipse filled and stroked,
		// rectangle filled and stroked. A stroked shape leaves its centre empty and paints its
		// outline, which the end's x and the centre's y lie on.
		int[][] shapes = { { 0, 10, 20, 70, 20, 40, 20 }, { 1, 120, 40, 145, 40, 120, 40 }, { 2, 200, 40, 225, 40, 200, 40 },
				{ 3, 10, 100, 70, 140, 40, 120 }, { 4, 100, 100, 160, 140, 130, 120 }, { 5, 10, 200, 70, 240, 40, 220 },
				{ 6, 100, 200, 160, 240, 130, 220 } };
		// For example, the row 4, 100, 100, 160, 140, 130, 120 is a stroked ellipse from (100,
		// 100) to (160, 140): its centre (130, 120) stays empty and (160, 120) on the outline is
		// red.
		for (int[] s : shapes) {
			click(home, R.id.id_btn_sharp);
			tapItem(s[0]);
			drag(drawShape(home), s[1], s[2], s[3], s[4]);
			// Even items above 0 are stroked; item 0, the line, and the odd items are filled.
			boolean stroked = s[0] % 2 == 0 && s[0] > 0;
			assertEquals("item " + s[0], stroked ? 0 : Color.RED, pixel(home, s[5], s[6]));
			// For a filled shape the centre is checked for red; for a stroked one the point
			// checked is the end's x on the centre's row.
			assertEquals("item " + s[0], Color.RED, pixel(home, stroked ? s[3] : s[5], s[6]));
		}
		// A tap with the ellipse draws nothing, not the last ellipse again.
		click(home, R.id.id_btn_sharp);
		tapItem(3);
		drag(drawShape(home), 10, 100, 70, 140);
		// Clear wipes the ellipse just drawn, so anything at (40, 120) after the tap can only come
		// from the tap itself.
		click(home, R.id.id_btn_clear);
		drag(drawShape(home), 200, 300);
		assertEquals(0, pixel(home, 40, 120));
	}

	@Test
	public void eraserClearsAndThePenDrawsAgainAfterIt() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 50, 200, 50);
		// Erasing over the same line makes the pixel transparent again, not white.
		click(home, R.id.id_btn_erase);
		drag(drawShape(home), 20, 50, 200, 50);
		assertEquals(0, pixel(home, 100, 50));
		// The path button switches back from the eraser to the pen.
		click(home, R.id.id_btn_path);
		drag(drawShape(home), 20, 80, 200, 80);
		assertEquals(Color.RED, pixel(home, 100, 80));
	}

	@Test
	public void pickedColourPaints() throws Exception {
		AHome home = home();
		click(home, R.id.id_btn_color);
		// Hue bar halfway down is hue 180; the square's top right is full saturation and value.
		pickColour(220, 100, 200, 0);
		drag(drawShape(home), 20, 50, 200, 50);
		// Hue 180 at full saturation and value is pure cyan.
		assertEquals(Color.CYAN, pixel(home, 100, 50));
	}

	@Test
	public void textFromTheDialogIsPlacedByADrag() throws Exception {
		AHome home = home();
		click(home, R.id.id_btn_text);
		// The text button starts ATextDialogActivity for a result. The test runs that activity
		// itself and passes its result code and intent back to AHome.
		IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		ATextDialogActivity dialog = Robolectric.buildActivity(ATextDialogActivity.class, started.intent)
				.setup().get();
		((EditText) dialog.findViewById(R.id.id_edt_text)).setText(" Hi ");
		click(dialog, R.id.id_btn_ok);
		shadowOf(home).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		drag(drawShape(home), 20, 150, 60, 190);
		int painted = 0;
		// The drag starts at (20, 150), and more than 100 non-transparent pixels in x 20 to 119
		// and y 80 to 149 show that the text was drawn.
		for (int x = 20; x < 120; x++) {
			for (int y = 80; y < 150; y++) {
				painted += pixel(home, x, y) != 0 ? 1 : 0;
			}
		}
		assertTrue(painted > 100);
		// The text is placed once; the next drag draws nothing.
		drag(drawShape(home), 20, 250, 60, 290);
		assertEquals(0, pixel(home, 30, 240));
	}

	@Test
	public void newBackgroundColourFillsTheDrawing() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 50, 200, 50);
		click(home, R.id.id_btn_background);
		// Item 0 of the background menu is a plain colour, and picking white covers the whole
		// drawing, red line included.
		tapItem(0);
		// The square's top left is white.
		pickColour(0, 0);
		assertEquals(Color.WHITE, pixel(home, 100, 50));
		assertEquals(Color.WHITE, pixel(home, 5, 5));
	}

	@Test
	public void galleryPictureAndCameraPhotoAreCentredAsBackground() throws Exception {
		AHome home = home();
		Bitmap blue = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		File file = File.createTempFile("picture", ".png");
		FileOutputStream out = new FileOutputStream(file);
		blue.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// This is the centre of the drawing, where background pictures are placed.
		int cx = GlobalVariable.WIDTH / 2, cy = GlobalVariable.HEIGHT / 2;

		click(home, R.id.id_btn_background);
		tapItem(1);
		IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertEquals(Color.BLUE, pixel(home, cx, cy));
		// The 40-pixel-wide picture spans cx - 20 to cx + 20, so cx - 25 stays empty.
		assertEquals(0, pixel(home, cx - 25, cy));

		click(home, R.id.id_btn_background);
		tapItem(2);
		IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		// The camera result carries its photo as the "data" bitmap extra.
		shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(Color.GREEN, pixel(home, cx, cy));
		// The 10 by 10 photo covers only cx ± 5, so at cx - 15 the earlier blue picture still
		// shows.
		assertEquals(Color.BLUE, pixel(home, cx - 15, cy));
	}

	@Test
	public void clearEmptiesTheDrawing() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 50, 200, 50);
		click(home, R.id.id_btn_clear);
		assertEquals(0, pixel(home, 100, 50));
	}

	@Test
	public void saveWritesAPngAndTellsTheGalleryOrWarnsWithoutStorage() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 50, 200, 50);
		click(home, R.id.id_btn_save);
		// External storage starts out unmounted here, so save warns instead of writing.
		assertEquals(home.getString(R.string.nosdcard_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A file where the folder goes: the PNG can't be written, so it warns too.
		File folder = new File(Environment.getExternalStorageDirectory(), "paint4u");
		assertTrue(folder.createNewFile());
		// Resetting makes the next lookup see only the alert from this click.
		ShadowAlertDialog.reset();
		click(home, R.id.id_btn_save);
		assertEquals(home.getString(R.string.nosdcard_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(folder.delete());
		click(home, R.id.id_btn_save);
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// The fourth dash-separated part of the saved file's name is the current month.
		assertEquals(new SimpleDateFormat("MM").format(new Date()), saved[0].getName().split("-")[3]);
		assertEquals(Color.RED, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(100, 50));
		// The toast includes the full path of the saved file.
		assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved[0]), scan.getData());
	}

	@Test
	public void finishHandsTheDrawingToAFinish() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 50, 200, 50);
		click(home, R.id.id_btn_finish);
		// The finish click puts the drawing, red line included, into GlobalVariable.bmpToal.
		assertEquals(Color.RED, GlobalVariable.bmpToal.getPixel(100, 50));
		Screens.next(home, AFinish.class);
	}

	@Test
	public void pictureIsDrawnScaledToTheDrawing() throws Exception {
		AHome home = home();
		Picture picture = new Picture();
		Paint red = new Paint();
		red.setColor(Color.RED);
		picture.beginRecording(10, 10).drawRect(0, 0, 5, 10, red);
		picture.endRecording();
		// The 10 by 10 picture is red only on its left half. Scaled to the whole drawing, red
		// reaches just left of the middle near the bottom, while just right of the middle near the
		// top stays empty.
		drawShape(home).drawPictureFromSVG(picture);
		int w = GlobalVariable.WIDTH, h = GlobalVariable.HEIGHT;
		assertEquals(Color.RED, pixel(home, w / 2 - 3, h - 3));
		assertEquals(0, pixel(home, w / 2 + 3, 3));
	}

	@Test
	public void toolBarIsHiddenAndShownByTheButtonAndTheMenuItem() throws Exception {
		AHome home = home();
		View bar = home.findViewById(R.id.id_ly_main_function);
		// The button hides the bar, and the menu item then toggles it back and forth.
		click(home, R.id.id_btn_show_hide);
		assertEquals(View.GONE, bar.getVisibility());
		shadowOf(home).clickMenuItem(R.id.id_it_show_hide);
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(home).clickMenuItem(R.id.id_it_show_hide);
		assertEquals(View.GONE, bar.getVisibility());
		// After the menu hides the bar, the item's title reads the show string.
		assertEquals(home.getString(R.string.menu_show),
				shadowOf(home).getOptionsMenu().findItem(R.id.id_it_show_hide).getTitle().toString());
	}
}
