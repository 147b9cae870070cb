/* Stand-in for the Facebook Android SDK's DialogError: an error with a message. */
package com.facebook.android;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}
