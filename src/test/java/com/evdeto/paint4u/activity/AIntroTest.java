/*
 * Tests the splash screen AIntro. Left alone, it opens AHome once after a delay. A touch, or a tap
 * on its layout, opens AHome at once, and the delay then starts nothing more. Back closes it
 * without opening AHome. Each test uses waitForNext with a time limit to check that no further
 * start follows.
 */
package com.evdeto.paint4u.activity;

import static com.evdeto.paint4u.activity.Screens.drag;
import static com.evdeto.paint4u.activity.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AIntroTest {

	@Test
	public void opensHomeAfterItsDelayOnce() throws Exception {
		long start = System.currentTimeMillis();
		AIntro intro = Robolectric.buildActivity(AIntro.class).setup().get();
		Intent next = waitForNext(intro, 5000);
		// At least 1.5 seconds pass before AHome is started.
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertEquals(AHome.class.getName(), next.getComponent().getClassName());
		assertTrue(intro.isFinishing());
		// A further wait finds no second start.
		assertNull(waitForNext(intro, 300));
	}

	@Test
	public void touchOrTapOpensHomeAndTheDelayOpensNothingMore() throws Exception {
		AIntro intro = Robolectric.buildActivity(AIntro.class).setup().get();
		intro.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(AHome.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
		// Waiting past the delay shows the timer does not open AHome again after the touch.
		assertNull(waitForNext(intro, 2000));

		// A tap on the layout goes to its click listener.
		AIntro tapped = Robolectric.buildActivity(AIntro.class).setup().get();
		drag(tapped.findViewById(R.id.id_rl_main), 10, 10);
		assertEquals(AHome.class.getName(), waitForNext(tapped, 1000).getComponent().getClassName());
		assertNull(waitForNext(tapped, 2000));
	}

	@Test
	public void backClosesWithoutOpeningHome() throws Exception {
		AIntro intro = Robolectric.buildActivity(AIntro.class).setup().get();
		intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(intro.isFinishing());
		assertNull(waitForNext(intro, 2000));
	}
}
