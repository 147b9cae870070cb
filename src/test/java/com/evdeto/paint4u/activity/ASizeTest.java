/*
 * Checks the stroke size screen ASize, opened by AHome's size button. The seek bar starts at the
 * saved border size. Moving it updates the label, the saved config, AHome.mPaint's stroke width
 * and the preview line, and 3 is the smallest value kept.
 */
package com.evdeto.paint4u.activity;

import static com.evdeto.paint4u.activity.Screens.draw;
import static com.evdeto.paint4u.activity.Screens.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdeto.paint4u.helper.ConfigPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ASizeTest {

	@Test
	public void barSetsTheStrokeWidthOfAtLeastThreeAndThePreview() throws Exception {
		AHome home = home();
		ConfigPre config = ConfigPre.getConfig(home.getApplicationContext());
		home.findViewById(R.id.id_btn_size).performClick();
		ASize size = Screens.next(home, ASize.class);
		SeekBar bar = (SeekBar) size.findViewById(R.id.id_sb_size);
		TextView label = (TextView) size.findViewById(R.id.id_tv_size);
		assertEquals(config.getSizeBorder(), bar.getProgress());
		assertEquals(config.getSizeBorder() + "", label.getText().toString());

		bar.setProgress(30);
		assertEquals("30", label.getText().toString());
		assertEquals(30, config.getSizeBorder());
		assertEquals(30f, AHome.mPaint.getStrokeWidth(), 0);
		Bitmap preview = draw(size.findViewById(R.id.id_atestdraw));
		int middle = preview.getHeight() / 2;
		assertEquals(Color.RED, preview.getPixel(10, middle + 12));
		assertEquals(Color.WHITE, preview.getPixel(10, middle + 18));

		// Progress 1 is raised to 3, the smallest width.
		bar.setProgress(1);
		assertEquals("3", label.getText().toString());
		assertEquals(3, config.getSizeBorder());
		assertEquals(3f, AHome.mPaint.getStrokeWidth(), 0);
		// At width 3 the line reaches only 1.5 below the middle, so +12 is white.
		assertEquals(Color.WHITE, draw(size.findViewById(R.id.id_atestdraw)).getPixel(10, middle + 12));

		size.findViewById(R.id.id_btn_ok).performClick();
		assertTrue(size.isFinishing());
	}
}
