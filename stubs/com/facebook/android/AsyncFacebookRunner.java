/*
 * Stand-in for the Facebook Android SDK's AsyncFacebookRunner. A request is carried out on a
 * worker thread on this machine: the "picture" bytes of the params go to a new file in a folder
 * under java.io.tmpdir, and the answer is a JSON body that gives that file's name as the photo's id.
 */
package com.facebook.android;

import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);
	}

	public AsyncFacebookRunner(Facebook facebook) {
	}

	public void request(final String graphPath, final Bundle params, final String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			@Override
			public void run() {
				try {
					File folder = new File(System.getProperty("java.io.tmpdir"), "facebook-stand-in");
					folder.mkdirs();
					File photo = File.createTempFile("photo", ".jpg", folder);
					FileOutputStream out = new FileOutputStream(photo);
					try {
						out.write(params.getByteArray("picture"));
					} finally {
						out.close();
					}
					listener.onComplete("{\"id\":\"" + photo.getName() + "\"}", state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				}
			}
		}.start();
	}
}
