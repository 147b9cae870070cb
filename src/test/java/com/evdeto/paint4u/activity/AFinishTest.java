/*
 * Robolectric tests for AFinish, the screen that shows a finished drawing. Each test draws a red
 * line across y 50 on AHome, presses finish and builds AFinish from the intent that was started.
 * The tests check the sepia, black-and-white and original views and the six share items, indexed 0
 * to 5: save, email, Facebook, Twitter, Shutterfly and Flickr. They also cover the no-network
 * warnings, the ad slot and back. Share work that finishes later is awaited with idleUntil on a
 * condition.
 */
package com.evdeto.paint4u.activity;

import static com.evdeto.paint4u.activity.Screens.drag;
import static com.evdeto.paint4u.activity.Screens.drawShape;
import static com.evdeto.paint4u.activity.Screens.home;
import static com.evdeto.paint4u.activity.Screens.idleUntil;
import static com.evdeto.paint4u.activity.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdeto.paint4u.helper.GlobalVariable;
import com.evdeto.paint4u.twitter.TwitterSession;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import twitter4j.http.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class AFinishTest {

	/** AFinish as AHome's finish button opens it, on a drawing with a red line at y 50. */
	private static ActivityController<AFinish> finishScreen() throws Exception {
		AHome home = home();
		drag(drawShape(home), 20, 50, 200, 50);
		home.findViewById(R.id.id_btn_finish).performClick();
		// setup() runs the new activity through create, start and resume, so its views and the
		// shown bitmap are ready when the test reads them.
		return Robolectric.buildActivity(AFinish.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static Bitmap shown(AFinish finish) {
		// Returns the exact bitmap the main ImageView holds, so tests can tell by identity which
		// filter is showing.
		return ((BitmapDrawable) ((ImageView) finish.findViewById(R.id.id_img_main)).getDrawable()).getBitmap();
	}

	private static void share(AFinish finish, int item) {
		finish.findViewById(R.id.id_btn_share).performClick();
		// The share button opens a popup list, and the item index picks the row.
		tapItem(item);
	}

	private static Callable<Boolean> toast(String text) {
		// Only the latest toast is compared, so an older toast with the same text stops matching
		// once a newer one is shown.
		return () -> text.equals(ShadowToast.getTextOfLatestToast());
	}

	private static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string before any alert exists, so equals and contains checks keep
		// polling instead of throwing.
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void showsThePictureInSepiaBlackAndWhiteOrOriginal() throws Exception {
		AFinish finish = finishScreen().get();
		// The finish click leaves the drawing in GlobalVariable.bmpToal, and AFinish first shows
		// that same object.
		Bitmap original = GlobalVariable.bmpToal;
		assertSame(original, shown(finish));

		finish.findViewById(R.id.id_btn_sepia).performClick();
		// The filter result is not in place right after the click, so the test waits until the
		// view holds a different bitmap.
		idleUntil(() -> shown(finish) != original);
		Bitmap sepia = shown(finish);
		// Red's grey level is 76: sepia adds 43 to red and 20 to green.
		assertEquals(Color.rgb(119, 96, 76), sepia.getPixel(100, 50));

		finish.findViewById(R.id.id_btn_blackwhite).performClick();
		idleUntil(() -> shown(finish) != sepia);
		// Black and white writes the grey level 76 into all three channels.
		assertEquals(Color.rgb(76, 76, 76), shown(finish).getPixel(100, 50));

		finish.findViewById(R.id.id_btn_color).performClick();
		// Identity checks show that going back to original, and then to sepia again, reuses the
		// bitmaps built earlier instead of making new ones.
		idleUntil(() -> shown(finish) == original);
		finish.findViewById(R.id.id_btn_sepia).performClick();
		idleUntil(() -> shown(finish) == sepia);
	}

	@Test
	public void shareMenuHasSixItemsAndSaveWritesAPngUnderPaint4u() throws Exception {
		AFinish finish = finishScreen().get();
		// Storage is marked as mounted so that saving gets past the storage check to the folder
		// step.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A file where the folder goes: the PNG can't be written.
		File folder = new File(Environment.getExternalStorageDirectory(), "paint4u");
		assertTrue(folder.createNewFile());
		share(finish, 0);
		// The share menu is the most recent popup window, and its rows sit in the tracks
		// container.
		ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.tracks);
		assertEquals(6, items.getChildCount());
		assertEquals(finish.getString(R.string.flickr), ((TextView) items.getChildAt(5).findViewById(R.id.tv_title)).getText());
		// A failed write shows the same no-SD-card alert as missing storage.
		idleUntil(() -> alertMessage().equals(finish.getString(R.string.nosdcard_title)));
		assertTrue(folder.delete());
		share(finish, 0);
		// Once the folder can be created, the alert reports the path of the written file.
		idleUntil(() -> alertMessage().contains("Path: "));
		File[] saved = folder.listFiles();
		assertTrue(alertMessage().endsWith(saved[0].getPath()));
		// The fourth dash-separated part of the file name is the current two-digit month.
		assertEquals(new SimpleDateFormat("MM").format(new Date()), saved[0].getName().split("-")[3]);
		assertEquals(Color.RED, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(100, 50));
		// The first broadcast is the media scan request for the saved file.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Uri.fromFile(saved[0]), scan.getData());
	}

	@Test
	public void emailAttachesThePng() throws Exception {
		AFinish finish = finishScreen().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		share(finish, 1);
		// No activity has started right after the tap, so the test waits until one is queued.
		idleUntil(() -> shadowOf(finish).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(finish).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent itself is wrapped in the chooser's EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri attached = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Color.RED, BitmapFactory.decodeFile(attached.getPath()).getPixel(100, 50));
	}

	@Test
	public void facebookPostsThePictureOnScreenAsJpeg() throws Exception {
		AFinish finish = finishScreen().get();
		Bitmap original = shown(finish);
		finish.findViewById(R.id.id_btn_blackwhite).performClick();
		idleUntil(() -> shown(finish) != original);
		share(finish, 2);
		// The success toast is absent right after the tap and only appears once the post
		// completes.
		assertFalse(ShadowToast.showedToast("Image Posted on Facebook."));
		idleUntil(toast("Image Posted on Facebook."));
		String logged = ShadowLog.getLogsForTag("Facebook").get(0).msg;
		assertTrue(logged.startsWith("Photo posted, id "));
		// The 17 characters of "Photo posted, id " are cut off, and the rest names the posted file
		// in a folder under java.io.tmpdir.
		File photo = new File(new File(System.getProperty("java.io.tmpdir"), "facebook-stand-in"), logged.substring(17));
		Bitmap jpeg = BitmapFactory.decodeFile(photo.getPath());
		assertEquals(original.getWidth(), jpeg.getWidth());
		int grey = jpeg.getPixel(100, 50);
		// JPEG is lossy, so the grey level 76 is checked within a margin of 10 per channel rather
		// than exactly.
		assertTrue(Math.abs(Color.red(grey) - 76) < 10 && Math.abs(Color.blue(grey) - 76) < 10);
	}

	@Test
	public void twitterSendsAtOnceWithAStoredTokenElseSignsInAndDestroyEndsTheSession() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		TwitterSession session = new TwitterSession(app);
		// With a token already stored, the Twitter item goes straight to sending and shows the
		// sending dialog without a sign-in step.
		session.storeAccessToken(new AccessToken("1234-token", "secret"), "painter");
		ActivityController<AFinish> controller = finishScreen();
		share(controller.get(), 3);
		assertEquals("Sending image...", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// No server can be reached here, so the send ends with the failure toast.
		idleUntil(toast("Failed to send image"));

		// The token is stored again before destroy, so the null that follows can only come from
		// destroy ending the session.
		session.storeAccessToken(new AccessToken("1234-token", "secret"), "painter");
		controller.destroy();
		assertNull(session.getAccessToken());

		// With no token, authorize() asks Twitter for a request token first; unreachable here.
		share(finishScreen().get(), 3);
		assertEquals("Connecting to Twitter...", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		idleUntil(toast("Twitter connection failed"));
	}

	@Test
	public void shutterflyLogInWarnsOnABlankFieldLinksToSignUpAndSignsIn() throws Exception {
		AFinish finish = finishScreen().get();
		share(finish, 4);
		Dialog login = ShadowDialog.getLatestDialog();
		assertTrue(login.isShowing());
		// Button widths stay 0 until layout has run, so the test waits until the dialog has been
		// measured.
		idleUntil(() -> login.findViewById(R.id.id_btn_cancel).getWidth() > 0);
		// Each label's measured text width must fit inside its button minus left and right
		// padding, so no label is cut off.
		for (int id : new int[] { R.id.id_btn_signin, R.id.id_btn_cancel }) {
			Button button = (Button) login.findViewById(id);
			float text = button.getPaint().measureText(button.getText().toString());
			assertTrue(text <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
		}
		login.findViewById(R.id.id_btn_signin).performClick();
		// Signing in with a blank email or password raises the blank-field alert.
		assertEquals(finish.getString(R.string.upload_shutterfly_login_blank_field), alertMessage());

		login.findViewById(R.id.id_tv_signup).performClick();
		Intent signUp = shadowOf(finish).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, signUp.getAction());
		assertEquals(GlobalVariable.SHUTTERFLY_LINK_SIGNUP, signUp.getDataString());

		((EditText) login.findViewById(R.id.id_edt_email)).setText("me@example.com");
		((EditText) login.findViewById(R.id.id_edt_password)).setText("secret");
		login.findViewById(R.id.id_btn_signin).performClick();
		assertEquals("Signing...", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// ws.shutterfly.com can't be reached here: without a token nothing is uploaded.
		idleUntil(toast("Sign in failed"));
		// A failed sign-in leaves the login dialog open.
		assertTrue(login.isShowing());

		// Signed in, the upload goes to up1.shutterfly.com, which can't be reached either.
		finish.myHandler.obtainMessage(0, "<entry><user:newAuthToken>t0k3n</user:newAuthToken></entry>").sendToTarget();
		// A message carrying newAuthToken counts as signed in: the login dialog closes and the
		// upload starts, then fails here.
		idleUntil(toast("Upload failed"));
		assertFalse(login.isShowing());
		// yHandler reads the upload reply: text in an errMessage element becomes the toast, and a
		// feed without one counts as success.
		finish.yHandler.obtainMessage(0, "<feed><upload:errMessage>Album is full</upload:errMessage></feed>").sendToTarget();
		idleUntil(toast("Album is full"));
		finish.yHandler.obtainMessage(0, "<feed/>").sendToTarget();
		idleUntil(toast("Uploaded successfully"));
	}

	@Test
	public void flickrSaysItIsNotAvailable() throws Exception {
		AFinish finish = finishScreen().get();
		share(finish, 5);
		// Flickr answers right away with a toast, so there is no wait here.
		assertEquals(finish.getString(R.string.no_flick), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutNetworkEveryShareButSaveWarns() throws Exception {
		AFinish finish = finishScreen().get();
		ConnectivityManager cm = (ConnectivityManager) finish.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Only items 1 to 5 are checked, and save, item 0, is left out.
		for (int item = 1; item <= 5; item++) {
			// Resetting makes sure the alert read belongs to this item and not the one before.
			ShadowAlertDialog.reset();
			share(finish, item);
			assertEquals("item " + item, finish.getString(R.string.nointernet), alertMessage());
		}
	}

	@Test
	public void adSlotHoldsABannerOnlyWithNetwork() throws Exception {
		ViewGroup slot = (ViewGroup) finishScreen().get().findViewById(R.id.id_ly_tablet_phone);
		assertTrue(slot.isShown());
		assertTrue(slot.getChildAt(0) instanceof AdView);

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Network is cut at the application's ConnectivityManager before the next screen is built,
		// so the new screen sees no connection during setup.
		shadowOf(cm).setActiveNetworkInfo(null);
		slot = (ViewGroup) finishScreen().get().findViewById(R.id.id_ly_tablet_phone);
		// Without a network the slot is hidden and no banner is added.
		assertEquals(View.GONE, slot.getVisibility());
		assertEquals(0, slot.getChildCount());
	}

	@Test
	public void backRecyclesThePicturesAndCloses() throws Exception {
		AFinish finish = finishScreen().get();
		finish.onBackPressed();
		assertTrue(finish.isFinishing());
		// Back recycles the shared bitmap as well as finishing, so bmpToal can't be drawn after
		// this.
		assertTrue(GlobalVariable.bmpToal.isRecycled());
	}
}
