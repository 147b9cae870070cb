/*
 * Tests the text dialog ATextDialogActivity, opened by AHome's text button. The font list has one
 * row per FontManager font. Choosing a row leaves only that font selected and applies its typeface
 * to AHome.mPaint and the saved font_path. The fill and stroke radios set the paint style and the
 * saved isfill flag. The preview draws the entered text, OK returns it trimmed and cancel returns
 * no result intent.
 */
package com.evdeto.paint4u.activity;

import static com.evdeto.paint4u.activity.Screens.draw;
import static com.evdeto.paint4u.activity.Screens.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.paint4u.helper.ConfigPre;
import com.evdeto.paint4u.helper.FontManager;
import com.evdeto.paint4u.sharp.object.FontObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ATextDialogActivityTest {

	private static ATextDialogActivity open() throws Exception {
		AHome home = home();
		home.findViewById(R.id.id_btn_text).performClick();
		return Screens.next(home, ATextDialogActivity.class);
	}

	/**
	 * True as soon as any pixel of the drawn preview is not white, which means some text was
	 * drawn.
	 */
	private static boolean previewShowsText(Activity dialog) {
		Bitmap preview = draw(dialog.findViewById(R.id.id_atextview));
		for (int x = 0; x < preview.getWidth(); x++) {
			for (int y = 0; y < preview.getHeight(); y++) {
				if (preview.getPixel(x, y) != Color.WHITE) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void fontRowSelectsThatFontAlonePreviewsAndSavesIt() throws Exception {
		ATextDialogActivity dialog = open();
		ListView list = (ListView) dialog.findViewById(R.id.id_lv_font);
		ListAdapter adapter = list.getAdapter();
		assertEquals(FontManager.enumerateFonts().size(), adapter.getCount());
		assertTrue(adapter.getCount() > 1);
		View row0 = adapter.getView(0, null, list);
		View row1 = adapter.getView(1, null, list);
		Typeface face0 = ((TextView) row0.findViewById(R.id.id_tv_item)).getTypeface();
		// Each row shows its font name in that font's own typeface, not the default.
		assertNotSame(Typeface.DEFAULT, face0);

		// Row 1 is chosen by its radio and then row 0 by its row layout, and only the later choice
		// stays selected.
		row1.findViewById(R.id.id_radio_item).performClick();
		row0.findViewById(R.id.id_rl_item).performClick();
		FontObj font = (FontObj) adapter.getItem(0);
		assertTrue(font.isSelected());
		assertFalse(((FontObj) adapter.getItem(1)).isSelected());
		Paint expected = new Paint();
		// The expected paint uses text size 80 and the chosen typeface, so equal widths for
		// "Example" show that mPaint has both.
		expected.setTextSize(80);
		expected.setTypeface(Typeface.createFromFile(font.getPath()));
		assertEquals(expected.measureText("Example"), AHome.mPaint.measureText("Example"), 0.01);
		// The chosen path is saved under font_path in the paint4u_config preferences.
		assertEquals(font.getPath(), dialog.getSharedPreferences("paint4u_config", Context.MODE_PRIVATE)
				.getString("font_path", null));
	}

	@Test
	public void fillAndStrokeSetThePaintAndAreSaved() throws Exception {
		ATextDialogActivity dialog = open();
		dialog.findViewById(R.id.id_rdo_stroke).performClick();
		assertEquals(Paint.Style.STROKE, AHome.mPaint.getStyle());
		assertFalse(ConfigPre.getConfig(dialog).isfill);
		dialog.findViewById(R.id.id_rdo_fill).performClick();
		assertEquals(Paint.Style.FILL, AHome.mPaint.getStyle());
		assertTrue(ConfigPre.getConfig(dialog).isfill);
	}

	@Test
	public void previewFollowsTheTextAndOkReturnsItTrimmed() throws Exception {
		ATextDialogActivity dialog = open();
		EditText text = (EditText) dialog.findViewById(R.id.id_edt_text);
		text.setText("  ");
		// Blank text leaves the preview all white.
		assertFalse(previewShowsText(dialog));
		text.setText(" Hello ");
		assertTrue(previewShowsText(dialog));
		dialog.findViewById(R.id.id_btn_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		// The result's text extra holds the entry with its surrounding spaces removed.
		assertEquals("Hello", shadowOf(dialog).getResultIntent().getStringExtra("text"));
	}

	@Test
	public void cancelReturnsNoText() throws Exception {
		ATextDialogActivity dialog = open();
		dialog.findViewById(R.id.id_btn_cancel).performClick();
		assertTrue(dialog.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
		// Cancel finishes with RESULT_CANCELED and sets no result intent.
		assertNull(shadowOf(dialog).getResultIntent());
	}
}
