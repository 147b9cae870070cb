package com.evdeto.paint4u.helper;

import android.graphics.Bitmap;

/**
 * Values shared between the screens. The keys are placeholders, to be replaced by the app's own.
 */
public class GlobalVariable {

	/** Size of the drawing, set by AHome before DrawShape.init. */
	public static int WIDTH;
	public static int HEIGHT;

	/** The finished picture: set by AHome, shown by AFinish. */
	public static Bitmap bmpToal;

	/** A background picture for DrawShape.setBG. */
	public static Bitmap bmpGlo;

	public static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	public static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	public static final String TWITPIC_API_APP = "YOUR_TWITPIC_API_KEY";
	public static final String SHUTTERFLY_APP_API_KEY = "YOUR_SHUTTERFLY_APP_ID";
	public static final String SHUTTERFLY_LINK_SIGNUP = "https://www.shutterfly.com/signup/";

	/** File name of the PNG that email attaches. */
	public static final String IMAGE_NAME = "paint4u.png";
}
