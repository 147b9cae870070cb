package com.evdeto.paint4u.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evdeto.paint4u.helper.CommonHelper;
import com.facebook.android.AsyncFacebookRunner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Hears how AFinish.postImage's upload went: logs the posted photo's id and says it is posted,
 * or logs the error.
 */
public class SampleUploadListener implements AsyncFacebookRunner.RequestListener {

	private final Context context;

	public SampleUploadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(String response, Object state) {
		try {
			Log.d("Facebook", "Photo posted, id " + new JSONObject(response).getString("id"));
			// Answers come on the runner's thread; the toast is shown on the main one.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					CommonHelper.showToast(context, "Image Posted on Facebook.");
				}
			});
		} catch (JSONException e) {
			Log.e("Facebook", "Unreadable answer: " + response);
		}
	}

	@Override
	public void onIOException(IOException e, Object state) {
		Log.e("Facebook", "Upload failed: " + e.getMessage());
	}
}
