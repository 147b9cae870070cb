/*
 * Runs the launcher screen under Robolectric until it starts the next screen, builds AHome from
 * the intent it sent, and saves a PNG of that window. main runs the same test through JUnitCore so
 * it can be started as a plain program.
 */
package com.evdeto.paint4u.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the launcher AIntro opens AHome once its 1.5 s
 * have passed, and a PNG of AHome's window is written to target/ahome.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exit status is 0 only when the test passed, so a calling script can check it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		AIntro intro = Robolectric.buildActivity(AIntro.class).setup().get();
		// Polls every 50 ms, running the main looper each time. It gives null if nothing starts
		// within 5 s.
		Intent next = Screens.waitForNext(intro, 5000);
		AHome home = Robolectric.buildActivity(AHome.class, next).setup().get();
		// Runs work AHome posted during setup, so the drawing shows the finished screen.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap window = Screens.draw(home.getWindow().getDecorView());
		File png = new File("target/ahome.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		window.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("AHome's window: " + png);
	}
}
