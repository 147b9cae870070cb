/*
 * Keeps a Twitter session in a private preferences file. storeAccessToken writes the token, its
 * secret and the user name in one commit. getAccessToken rebuilds the token only when both strings
 * are present. resetAccessToken wipes the file.
 */
package com.evdeto.paint4u.twitter;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.http.AccessToken;

/**
 * Keeps the Twitter access token, its secret and the user name in SharedPreferences.
 */
public class TwitterSession {

	private static final String PREFS = "twitter_session";
	private static final String TOKEN = "access_token";
	private static final String TOKEN_SECRET = "access_token_secret";
	private static final String USER_NAME = "user_name";

	private SharedPreferences pre;

	public TwitterSession(Context context) {
		pre = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void storeAccessToken(AccessToken accessToken, String username) {
		pre.edit().putString(TOKEN, accessToken.getToken()).putString(TOKEN_SECRET, accessToken.getTokenSecret())
				.putString(USER_NAME, username).commit();
	}

	public void resetAccessToken() {
		// clear() removes every key in this preferences file, not only the three written by
		// storeAccessToken.
		pre.edit().clear().commit();
	}

	public String getUsername() {
		// With no stored name this returns an empty string rather than null.
		return pre.getString(USER_NAME, "");
	}

	/** The stored token, or null when there is none. */
	public AccessToken getAccessToken() {
		String token = pre.getString(TOKEN, null);
		String tokenSecret = pre.getString(TOKEN_SECRET, null);
		return token != null && tokenSecret != null ? new AccessToken(token, tokenSecret) : null;
	}
}
