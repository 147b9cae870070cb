package com.evdeto.paint4u.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.http.AccessToken;
import twitter4j.http.RequestToken;

/**
 * Signs in to Twitter with OAuth and posts statuses. The token is kept in TwitterSession, so a
 * stored one is used without signing in again.
 */
public class TwitterApp {

	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}

	/** Where the authorisation page sends the user back; the log-in dialog catches it. */
	private static final String CALLBACK_URL = "oauth://twitter";

	private Activity activity;
	private Twitter mTwitter;
	private TwitterSession mSession;
	private AccessToken mAccessToken;
	private RequestToken mRequestToken;
	private TwDialogListener mListener;
	private ProgressDialog mProgressDlg;
	private Handler mHandler = new Handler();

	public TwitterApp(Activity activity, String consumerKey, String consumerSecret) {
		this.activity = activity;
		mTwitter = new TwitterFactory().getInstance();
		mTwitter.setOAuthConsumer(consumerKey, consumerSecret);
		mSession = new TwitterSession(activity);
		mAccessToken = mSession.getAccessToken();
		if (mAccessToken != null) {
			mTwitter.setOAuthAccessToken(mAccessToken);
		}
		mProgressDlg = new ProgressDialog(activity);
	}

	public void setListener(TwDialogListener listener) {
		mListener = listener;
	}

	public boolean hasAccessToken() {
		return mAccessToken != null;
	}

	public String getUsername() {
		return mSession.getUsername();
	}

	public void resetAccessToken() {
		mSession.resetAccessToken();
		mAccessToken = null;
	}

	public void updateStatus(String status) throws TwitterException {
		mTwitter.updateStatus(status);
	}

	/**
	 * Gets a request token on a worker thread, then shows the authorisation page; the callback's
	 * verifier is exchanged for the access token, which is stored with the user name.
	 */
	public void authorize() {
		mProgressDlg.setMessage("Connecting to Twitter...");
		mProgressDlg.show();
		new Thread() {
			@Override
			public void run() {
				try {
					mRequestToken = mTwitter.getOAuthRequestToken(CALLBACK_URL);
					final String url = mRequestToken.getAuthorizationURL();
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mProgressDlg.dismiss();
							showLoginDialog(url);
						}
					});
				} catch (Exception e) {
					fail(e);
				}
			}
		}.start();
	}

	private void showLoginDialog(String url) {
		final Dialog dialog = new Dialog(activity);
		WebView webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith(CALLBACK_URL)) {
					return false;
				}
				dialog.dismiss();
				processToken(Uri.parse(url).getQueryParameter("oauth_verifier"));
				return true;
			}
		});
		webView.loadUrl(url);
		dialog.setContentView(webView);
		dialog.show();
	}

	private void processToken(final String verifier) {
		mProgressDlg.setMessage("Signing in...");
		mProgressDlg.show();
		new Thread() {
			@Override
			public void run() {
				try {
					mAccessToken = mTwitter.getOAuthAccessToken(mRequestToken, verifier);
					mSession.storeAccessToken(mAccessToken, mAccessToken.getScreenName());
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mProgressDlg.dismiss();
							mListener.onComplete("");
						}
					});
				} catch (Exception e) {
					fail(e);
				}
			}
		}.start();
	}

	private void fail(final Exception e) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mProgressDlg.dismiss();
				mListener.onError(e.getMessage());
			}
		});
	}
}
