package com.evdeto.paint4u.activity;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Hears how AFinish.postImage's upload went: logs the posted photo's id, or the error.
 */
public class SampleUploadListener implements AsyncFacebookRunner.RequestListener {

	@Override
	public void onComplete(String response, Object state) {
		try {
			Log.d("Facebook", "Photo posted, id " + new JSONObject(response).getString("id"));
		} catch (JSONException e) {
			Log.e("Facebook", "Unreadable answer: " + response);
		}
	}

	@Override
	public void onIOException(IOException e, Object state) {
		Log.e("Facebook", "Upload failed: " + e.getMessage());
	}
}
