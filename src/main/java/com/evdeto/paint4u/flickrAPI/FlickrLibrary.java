package com.evdeto.paint4u.flickrAPI;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.evdeto.paint4u.helper.XMLParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Flickr's REST API with frob-based authorisation: a frob, the user's permission on the
 * authorisation page, then a token, kept in SharedPreferences. Every call is signed with api_sig.
 * The api key and secret are placeholders, to be replaced by the app's own.
 */
public class FlickrLibrary {

	public interface UploadProgressListner {
		void onProgress(long countByte, long size);
	}

	private static final String API_KEY = "YOUR_FLICKR_API_KEY";
	private static final String SECRET = "YOUR_FLICKR_SECRET";
	private static final String REST_URL = "https://api.flickr.com/services/rest/";
	private static final String AUTH_URL = "https://www.flickr.com/services/auth/";
	private static final String UPLOAD_URL = "https://up.flickr.com/services/upload/";
	private static final String BOUNDARY = "----paint4uFlickrBoundary";

	private SharedPreferences pre;
	private String frob = "";

	public FlickrLibrary(Context context) {
		pre = context.getSharedPreferences("flickr", Context.MODE_PRIVATE);
	}

	/** Fetches a frob for the authorisation page (flickr.auth.getFrob). */
	public String getFrob() throws IOException {
		frob = call(params("method", "flickr.auth.getFrob"), "frob");
		return frob;
	}

	/** The authorisation page for the frob, asking for write permission. */
	public Uri redirectAuthPage() {
		TreeMap<String, String> params = params("frob", frob);
		params.put("perms", "write");
		return Uri.parse(AUTH_URL + "?" + query(sign(params)));
	}

	/** Exchanges the frob for a token (flickr.auth.getToken) and keeps it; true when it got one. */
	public boolean getToken() throws IOException {
		TreeMap<String, String> params = params("method", "flickr.auth.getToken");
		params.put("frob", frob);
		String token = call(params, "token");
		pre.edit().putString("token", token).commit();
		return !token.equals("");
	}

	/** Whether the kept token is still good (flickr.auth.checkToken). */
	public boolean checkToken() throws IOException {
		TreeMap<String, String> params = params("method", "flickr.auth.checkToken");
		params.put("auth_token", pre.getString("token", ""));
		return !call(params, "token").equals("");
	}

	/**
	 * Posts the file as multipart form data with the signed parameters, reporting the bytes sent so
	 * far and the total. Returns false when the upload failed.
	 */
	public boolean upload(String path, UploadProgressListner listener) {
		File file = new File(path);
		TreeMap<String, String> params = sign(params("auth_token", pre.getString("token", "")));
		StringBuilder head = new StringBuilder();
		for (Map.Entry<String, String> p : params.entrySet()) {
			head.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"\r\n\r\n"
					+ p.getValue() + "\r\n");
		}
		head.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
		byte[] start = head.toString().getBytes();
		byte[] end = ("\r\n--" + BOUNDARY + "--\r\n").getBytes();
		long size = start.length + file.length() + end.length;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode((int) size);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = connection.getOutputStream();
			out.write(start);
			long count = start.length;
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				count += n;
				listener.onProgress(count, size);
			}
			in.close();
			out.write(end);
			out.close();
			listener.onProgress(size, size);
			return read(connection.getInputStream()).contains("stat=\"ok\"");
		} catch (IOException e) {
			Log.e("FlickrLibrary", "Upload failed", e);
			return false;
		}
	}

	/** Calls a REST method and returns the text of the answer's tag, "" when it has none. */
	private String call(TreeMap<String, String> params, String tag) throws IOException {
		URL url = new URL(REST_URL + "?" + query(sign(params)));
		XMLParser parser = new XMLParser();
		return parser.getValue(parser.getDomElement(read(url.openStream())).getDocumentElement(), tag);
	}

	private TreeMap<String, String> params(String name, String value) {
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("api_key", API_KEY);
		params.put(name, value);
		return params;
	}

	/** Adds api_sig: the MD5 hex of the secret followed by each name and value in name order. */
	private TreeMap<String, String> sign(TreeMap<String, String> params) {
		StringBuilder sb = new StringBuilder(SECRET);
		for (Map.Entry<String, String> p : params.entrySet()) {
			sb.append(p.getKey()).append(p.getValue());
		}
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
			params.put("api_sig", String.format("%032x", new BigInteger(1, md5)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return params;
	}

	private String query(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> p : params.entrySet()) {
			sb.append(sb.length() > 0 ? "&" : "").append(p.getKey()).append("=").append(Uri.encode(p.getValue()));
		}
		return sb.toString();
	}

	private String read(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bos.write(buffer, 0, n);
		}
		in.close();
		return bos.toString("UTF-8");
	}
}
