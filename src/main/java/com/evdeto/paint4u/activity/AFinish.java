/*
 * Shows the finished picture from GlobalVariable.bmpToal, lets the user switch it between its
 * unfiltered colours and two generated effect versions, and shares whichever version is on screen.
 * The picture on screen is tempBmp when set, else mainBmp, and every share path picks it the same
 * way. Effect generation, saving, email preparation and network requests run on plain threads or
 * AsyncTasks and pass their results to a Handler, which updates the UI on the main thread. A
 * six-item QuickAction menu leads to saving, email, Facebook, Twitter via Twitpic and a Shutterfly
 * sign-in dialog, while its Flickr item only shows a notice. The Flickr helpers chain a token
 * lookup, an upload check and authorization through mHandlerFlickrOnResume message codes 0, 1 and
 * 2.
 */
package com.evdeto.paint4u.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.evdeto.paint4u.activityparent.ParentActivity;
import com.evdeto.paint4u.flickrAPI.FlickrLibrary;
import com.evdeto.paint4u.helper.CommonHelper;
import com.evdeto.paint4u.helper.GlobalVariable;
import com.evdeto.paint4u.helper.XMLParser;
import com.evdeto.paint4u.popup.ActionItem;
import com.evdeto.paint4u.popup.QuickAction;
import com.evdeto.paint4u.twitter.TwitterApp;
import com.evdeto.paint4u.twitter.TwitterSession;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import twitter4j.Twitter;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.http.AccessToken;
import twitter4j.http.OAuthAuthorization;
import twitter4j.util.ImageUpload;

/**
 * Overrides ParentActivity's initComponents and addListenner hooks, which onCreate calls in a
 * fixed order.
 */
public class AFinish extends ParentActivity  {
	private ImageView id_img_main;
	private ViewGroup id_ly_bottom;
	private Button id_btn_sepia;
	private Button id_btn_blackwhite;
	private Button id_btn_color;
	private Button id_btn_share;

	/**
	 * Unfiltered picture; once initComponents runs it is the same object as
	 * GlobalVariable.bmpToal, so recycling it also frees that shared bitmap.
	 */
	private Bitmap mainBmp;
	/**
	 * Bitmap shown after an effect or colour tap; it is null until the first tap, and every share
	 * path then falls back to mainBmp.
	 */
	private Bitmap tempBmp;
	/**
	 * Cached effect results, so a repeat tap reuses them instead of recomputing; null until first
	 * generated.
	 */
	private Bitmap bmpSepia;
	private Bitmap bmpBlackWhite;
	
	/**
	 * Shared by effect processing, saving, email, Flickr and Shutterfly; several paths replace it
	 * with a new ProgressDialog.show(...), so later dismiss() calls act on the most recent one.
	 */
	private ProgressDialog progressDialog;
	
	/**
	 * Before processEffect, one of isBW and isSepia is set true and the other false; the worker
	 * reads them to choose which cache slot gets the result.
	 */
	private boolean isBW;//check isBW
	private boolean isSepia;
	
	private QuickAction	quick_actionUpload;	
	
	
	
	/**
	 * Directory that saveImgtoSdcard writes into, created on the first save.
	 */
	File cacheDir;
	/**
	 * Latest dialog built by onCreateDialog; xmlParser dismisses it after a successful sign-in.
	 */
	Dialog dialogsht;

	//Facebook Extension
	Facebook facebook;
	//End Facebook Extension

	//Shutterfly extension
	private Button id_btn_signin;
	private Button id_btn_cancel_;
	private TextView id_tv_signup;
	private EditText id_edt_email;
	private EditText id_edt_password;

	//End Shutterfly Extension

	Twitter twt;
	

	ViewGroup id_ly_tablet_phone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API levels above Gingerbread, lifts all StrictMode thread checks so that disk or
		// network work done on the main thread is not rejected.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// The layout must be set before the init calls because they look up views in it;
		// initComponents also creates mTwitter, which onDestroy and the share menu use.
		setContentView(R.layout.a_finish);
		initAdmob();
		initQuickActionUpload();
		initComponents();
		addListenner();

	}
	/**
	 * Hides the ad container and passes it to the parent's initAdmob only when a network is
	 * available.
	 */
	private void initAdmob(){
		id_ly_tablet_phone = (ViewGroup) findViewById(R.id.id_ly_tablet_phone);
		id_ly_tablet_phone.setVisibility(View.GONE);
		if(CommonHelper.isNetworkAvailable(getApplicationContext())){
			initAdmob(id_ly_tablet_phone);
		}
	}


	
	
	@Override
	protected void onDestroy() {
		// Clears the stored Twitter token on each destroy; mTwitter must exist, which
		// initComponents provides during onCreate.
		mTwitter.resetAccessToken();
		if (flickrLib != null) {
			flickrLib = null;
		}

		super.onDestroy();
	}

	
	//click listenner
	@Override
	public void onClick(View v) {
		// Effect buttons set tempBmp and post an empty message to handler, which shows it; sepia
		// and black-and-white are generated once and then served from their cache fields.
		// id_ly_bottom is also registered but falls to default.
		switch (v.getId()) {
		case R.id.id_btn_sepia:
			isBW = false;
			isSepia = true;
			if (bmpSepia!=null) {
			    tempBmp = bmpSepia;
			    handler.sendMessage(new Message());
            }else {
				// Sepia passes depth 1 with red 43, green 20 and blue 0; black-and-white below
				// passes depth 1 and zero for each colour.
				processEffect(1, 43, 20, 0);
			}
			break;
		case R.id.id_btn_blackwhite:
			isBW = true;//make flag for bmpBlackWhite
			isSepia = false;
			if(bmpBlackWhite!=null){// image already generated
				tempBmp = bmpBlackWhite;
				handler.sendMessage(new Message());
			}else{
			    processEffect(1, 0, 0, 0);
			}
			
			break;
		case R.id.id_btn_color:
			   // Colour shows the unfiltered bitmap again and leaves both effect caches in place.
			   tempBmp = mainBmp;
			   handler.sendMessage(new Message());
			break;
		case R.id.id_btn_share:				
			quick_actionUpload.show(v);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initComponents() {		
		// Both service helpers are created here, so this must run before any share action or
		// onDestroy.
		flickrLib = new  FlickrLibrary(getApplicationContext());
		mTwitter = new TwitterApp(this, GlobalVariable.CONSUMER_KEY, GlobalVariable.CONSUMER_SECRET);
		mTwitter.setListener(mTwLoginDialogListener);
		// Not cancelable: it closes only when a handler dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Processing...");

		id_img_main = (ImageView) findViewById(R.id.id_img_main);
		id_ly_bottom = (ViewGroup) findViewById(R.id.id_ly_bottom);
		id_btn_sepia = (Button) findViewById(R.id.id_btn_sepia);
		id_btn_blackwhite = (Button) findViewById(R.id.id_btn_blackwhite);
		id_btn_color = (Button) findViewById(R.id.id_btn_color);
		id_btn_share = (Button)findViewById(R.id.id_btn_share);

		id_img_main.setImageBitmap(GlobalVariable.bmpToal);

		//recycle bitmap
		if(mainBmp!=null) mainBmp.recycle();
		// Both references are null on a fresh activity, so these recycles act only if
		// initComponents runs again.
		if(tempBmp!=null) tempBmp.recycle();
		//use the shared bitmap
		mainBmp = GlobalVariable.bmpToal;
	}

	@Override
	protected void addListenner() {
		// Every registered view goes to onClick's switch.
		id_ly_bottom.setOnClickListener(this);
		id_btn_sepia.setOnClickListener(this);
		id_btn_blackwhite.setOnClickListener(this);
		id_btn_color.setOnClickListener(this);
		id_btn_share.setOnClickListener(this);
	}

	//process Effect Image
	void processEffect(final int depth ,final int red ,final int green ,final int blue){
		// Shows the progress dialog, then builds the effect from mainBmp on a worker thread; the
		// result goes into tempBmp and its cache slot, and handler displays it on the main thread.
		// Callers set the flags first because the worker reads them only when it finishes.
		progressDialog.show();
		new Thread(new Runnable() {			
			@Override
			public void run() {
			    tempBmp = CommonHelper.createSepiaToningEffect(mainBmp, depth, red, green, blue);
				if(isBW) 
					bmpBlackWhite = tempBmp;
				else if(isSepia)
					bmpSepia = tempBmp;
				handler.sendMessage(new Message());
			}
		}).start();		
	}

	//handler
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread for every effect or colour message; on cached or colour taps
			// the dialog is not showing, and dismiss then has nothing to close.
			progressDialog.dismiss();			
			id_img_main.setImageBitmap(tempBmp);
		}
	};

	
	@Override
	public void onBackPressed() {	
		// Frees all four bitmaps before finishing; tempBmp usually refers to one of the others,
		// and mainBmp is the shared GlobalVariable bitmap.
		if(mainBmp!=null) mainBmp.recycle();
		if(tempBmp!=null) tempBmp.recycle();
		if(bmpBlackWhite!=null) bmpBlackWhite.recycle();
		if(bmpSepia!=null) bmpSepia.recycle();

		finish();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	//--------Action UPload--------//
	private void initQuickActionUpload(){
		// Six items are added in a fixed order, titled from the save, email, facebook, twitter,
		// shutterfly and flickr strings; the click switch below depends on this order.
		ActionItem nextItem;
		quick_actionUpload = new QuickAction(this);
		nextItem	= new ActionItem();				 
		nextItem.setTitle(getResources().getString(R.string.save));
		nextItem.setIcon(getResources().getDrawable(R.drawable.save_on));
		quick_actionUpload.addActionItem(nextItem);	
		nextItem	= new ActionItem();				 
		nextItem.setTitle(getResources().getString(R.string.email));
		nextItem.setIcon(getResources().getDrawable(R.drawable.email_on));
		quick_actionUpload.addActionItem(nextItem);	
		nextItem	= new ActionItem();				 
		nextItem.setTitle(getResources().getString(R.string.facebook));
		nextItem.setIcon(getResources().getDrawable(R.drawable.facebook_on));
		quick_actionUpload.addActionItem(nextItem);	
		nextItem	= new ActionItem();				 
		nextItem.setTitle(getResources().getString(R.string.twitter));
		nextItem.setIcon(getResources().getDrawable(R.drawable.twitter_on));
		quick_actionUpload.addActionItem(nextItem);	
		nextItem	= new ActionItem();				 
		nextItem.setTitle(getResources().getString(R.string.shutterfly));
		nextItem.setIcon(getResources().getDrawable(R.drawable.shutterfly_on));
		quick_actionUpload.addActionItem(nextItem);	
		nextItem	= new ActionItem();				 
		nextItem.setTitle(getResources().getString(R.string.flickr));
		nextItem.setIcon(getResources().getDrawable(R.drawable.flickr_on));
		quick_actionUpload.addActionItem(nextItem);	

		quick_actionUpload.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				// Positions 0 to 5 follow the add order above; every entry except save checks
				// connectivity first and otherwise shows the nointernet warning.
				switch (pos) {
				case 0:
					threadSaveImg();
					break;
				case 1:				
					// Email shares the shown bitmap with empty body text.
					Bitmap bbicon;
					if(tempBmp!=null) bbicon = tempBmp;
					else 				  bbicon = mainBmp;	
					if(CommonHelper.isNetworkAvailable(AFinish.this))
						threadEmail(AFinish.this, "", bbicon);
					else
					   CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
					break;
				case 2:					
					if(CommonHelper.isNetworkAvailable(AFinish.this))
					  upFaceBook();
					else
						CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
					break;
				case 3:					
					if (CommonHelper.isNetworkAvailable(AFinish.this)) {
						// Without a token, authorize() starts and mTwLoginDialogListener sends the
						// image on completion; with one, ImageSender runs at once.
						if(!mTwitter.hasAccessToken())
							mTwitter.authorize();
						else
							new ImageSender().execute();
					}else
						CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
					break;
				case 4:
					if (CommonHelper.isNetworkAvailable(AFinish.this)) 
						showDialog(0);
					else
						CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
					break;
				case 5:
					if (CommonHelper.isNetworkAvailable(AFinish.this)){
						// Flickr only shows the no_flick notice here; the Flickr helper chain
						// below starts at mThreadFlickrOnResume.
						CommonHelper.showToast(getApplicationContext(), getResources().getString(R.string.no_flick));
					}
					else
						CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
					
					break;

				default:
					break;
				}
			}
		});
	}
	
	
	
	//TWITTER
	private final TwitterApp.TwDialogListener mTwLoginDialogListener =  new TwitterApp.TwDialogListener() {
		@Override
		public void onComplete(String value) {
			String username = mTwitter.getUsername();
			username = (username.equals("")) 	? "No Name" : username;			
			// The token is checked again after login: if it is still missing, authorization
			// restarts; otherwise the image is sent.
			if(!mTwitter.hasAccessToken()) mTwitter.authorize();
			else
				new ImageSender().execute();
		}
		@Override
		public void onError(String value) {
			Toast.makeText(AFinish.this,"Twitter connection failed", Toast.LENGTH_LONG).show();
			// A failed login also clears any stored token.
			mTwitter.resetAccessToken();
		}
	};
	/**
	 * Reports postToTwitter's result: what 0 is success, and anything else also clears the token.
	 */
	private Handler mHandlertwt = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String text;
			if (msg.what == 0) {
				text = "Posted to Twitter.";
			} else {
				text = "Post to Twitter failed.";
				mTwitter.resetAccessToken();
			}
			Toast.makeText(AFinish.this, text, Toast.LENGTH_SHORT).show();
		}
	};
	private void postToTwitter(final String review){
		new Thread() {
			@Override
			public void run() {
				// what stays 0 unless updateStatus throws; sendMessage on mHandlertwt makes that
				// handler the target, whichever handler built the message.
				int what = 0;
				try {
					mTwitter.updateStatus(review);
				} catch (Exception e) {
					what = 1;
				}
				mHandlertwt.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}
	/**
	 * Uploads the shown picture to Twitpic with the stored token, then tweets its link; the result
	 * is 1 on success and 0 if any step threw.
	 */
	@SuppressWarnings("deprecation")
	private class ImageSender extends AsyncTask<URL, Integer, Long> {

		protected void onPreExecute() {
			// Cannot be dismissed by the user; onPostExecute cancels it.
			mProgressDialog = ProgressDialog.show(AFinish.this, "", "Sending image...", true);
			mProgressDialog.setCancelable(false);
		};

		protected Long doInBackground(URL... urls) {
			long result = 0;

			// Reads the token stored by an earlier authorize(); both callers check hasAccessToken
			// before executing this task.
			TwitterSession twitterSession = new TwitterSession(AFinish.this);
			AccessToken accessToken = twitterSession.getAccessToken();

			// Builds one configuration from the app keys and that token, then an OAuth
			// authorization from it for the Twitpic uploader.
			Configuration conf = new ConfigurationBuilder()
			.setOAuthConsumerKey(GlobalVariable.CONSUMER_KEY)
			.setOAuthConsumerSecret(GlobalVariable.CONSUMER_SECRET)
			.setOAuthAccessToken(accessToken.getToken())
			.setOAuthAccessTokenSecret(accessToken.getTokenSecret())
			.build();

			OAuthAuthorization auth = new OAuthAuthorization(conf, conf.getOAuthConsumerKey(), conf.getOAuthConsumerSecret(), new AccessToken(conf.getOAuthAccessToken(), conf.getOAuthAccessTokenSecret()));

			ImageUpload upload = ImageUpload.getTwitpicUploader(GlobalVariable.TWITPIC_API_APP, auth);
			try{		

				Bitmap bbicon;
				if(tempBmp!=null) bbicon = tempBmp;
				else 				  bbicon = mainBmp;	

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// JPEG at quality 100, held fully in memory before upload.
				bbicon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				InputStream is = new ByteArrayInputStream(stream.toByteArray());
				// The returned link is stored in url and tweeted after a fixed prefix;
				// postToTwitter runs on its own thread, so result 1 means the upload worked, not
				// that the tweet did.
				url = upload.upload("-----------",is);			
				postToTwitter("paint4u "+url);

				result = 1;
			}catch(Exception e){
				e.printStackTrace();
			}
			return result;
		}

		protected void onProgressUpdate(Integer... progress) {
		}

		protected void onPostExecute(Long result) {
			mProgressDialog.cancel();
			// Reports only the upload result, then clears the token either way.
			String s = (result==1) ? "Image sent successfully.\n " : "Failed to send image";
			Toast.makeText(getApplicationContext(),s , Toast.LENGTH_LONG).show();
			mTwitter.resetAccessToken();
		}
	}
	/**
	 * Last link returned by the Twitpic upload.
	 */
	private String url;
	private ProgressDialog mProgressDialog;
	private TwitterApp mTwitter;

	/**
	 * chkFlickr holds the getToken result and chkFlickrUpload the checkToken result; each keeps
	 * its previous value if its call throws.
	 */
	boolean chkFlickr = false;
	boolean chkFlickrUpload = false;

	//FLICKR
		private Handler mHandlerFlickrOnResume = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Drives the Flickr flow on the main thread: code 0 follows the token lookup and
			// starts the upload check when a token exists and the network is up, code 1 runs
			// uploadFlickr, and code 2 runs the authorization prompt after a frob request.
			if(progressDialog.isShowing()) 
				progressDialog.dismiss();
			if (msg.what == 0) {
				if (chkFlickr) {
					if(CommonHelper.isNetworkAvailable(AFinish.this)){
					  mThreadFlickrUpload();
					}else{
						CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
					}
				}
			} else if (msg.what == 1) {
				uploadFlickr();
			} else if (msg.what == 2) {
				autholization();
			}
			super.handleMessage(msg);
		}
	};
	private FlickrLibrary flickrLib;
	
	/**
	 * First step: looks up a stored token off the main thread and posts code 0 even if the lookup
	 * threw.
	 */
	private void mThreadFlickrOnResume(){		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					chkFlickr = flickrLib.getToken();					
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message msg = mHandlerFlickrOnResume.obtainMessage(0, "");
				mHandlerFlickrOnResume.sendMessage(msg);
			}
		}).start();
	}



	private void mThreadFlickrUpload(){		
		// Second step: shows a waiting dialog, checks the token in the background and posts code
		// 1.
		progressDialog = ProgressDialog.show(AFinish.this, "", "Waiting...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					chkFlickrUpload = flickrLib.checkToken();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message msg = mHandlerFlickrOnResume.obtainMessage(1, "");
				mHandlerFlickrOnResume.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Requests a frob in the background and posts code 2 even when the request threw.
	 */
	private void mThreadFlickrGetFrob(){		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					flickrLib.getFrob();					
				} catch (IOException e){
					e.printStackTrace();
				}
				Message msg = mHandlerFlickrOnResume.obtainMessage(2, "");
				mHandlerFlickrOnResume.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * With a valid token, writes the shown bitmap as PNG to a file named paint4u at the storage
	 * root and uploads that path; without one, it starts the frob and authorization steps. The
	 * path is queued even if storage is not mounted or the write failed.
	 */
	private void uploadFlickr(){
		try {
			if(chkFlickrUpload){					
				ArrayList<String> arr_path_img = new ArrayList<String>();		

				Bitmap bbicon;
				if(tempBmp!=null) bbicon = tempBmp;
				else 				  bbicon = mainBmp;
				if (bbicon != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
					File file = new File(extStorageDirectory, "paint4u");
					// Any older file at that path is removed before writing.
					file.delete();
					File file2save = new File(extStorageDirectory, "paint4u");
					try {
						OutputStream outStream = new FileOutputStream(file2save);
						bbicon.compress(Bitmap.CompressFormat.PNG, 100, outStream);
						outStream.flush();
						outStream.close();

					} catch (Exception e) {}
				}	
				arr_path_img.add(Environment.getExternalStorageDirectory().getPath()+"/"+"paint4u");		
				AsyncUpload asyncUpload = new AsyncUpload();
				asyncUpload.execute(arr_path_img);				
			}else{
				mThreadFlickrGetFrob();				
			}
		} catch (Resources.NotFoundException e) {			
			e.printStackTrace();
		}	
	}

	/**
	 * Uploads each queued path in turn through flickrLib, holds a bright-screen wake lock from
	 * onPreExecute to onPostExecute, and shows byte progress in the shared progressDialog.
	 */
	private class AsyncUpload extends AsyncTask<ArrayList<String>, Long, Void>{
		private int count = 0;
		private int size = 0;
		/**
		 * Both are created with the task, so the wake lock exists before onPreExecute acquires it.
		 */
		private PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		private PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "flickr_updaloader");
		
		public AsyncUpload(){}
		@Override
		protected void onProgressUpdate(Long... values) {
			super.onProgressUpdate(values);		
			StringBuilder sb = new StringBuilder();
			sb.append(AFinish.this.getResources().getString(R.string.uploading));
			sb.append(" ");
			sb.append(count);
			sb.append("/");
			sb.append(size);
			progressDialog.setMessage(sb);
			// Byte counts are divided by 100 before going into the dialog's int fields; for
			// example, 250000 of 500000 bytes gives progress 2500 of max 5000.
			progressDialog.setMax((int) (values[1]/100));
			progressDialog.setProgress((values[0].intValue()/100));
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), R.string.upload_complete, Toast.LENGTH_SHORT).show();
			// Resets the screen timeout, then releases the lock taken in onPreExecute.
			powerManager.userActivity(SystemClock.uptimeMillis(), false);
			wl.release();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wl.acquire();
			// Switches the shared progressDialog to horizontal style so it can show byte progress.
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage(getResources().getString(R.string.uploading));
			progressDialog.show();
		}
		@Override
		protected Void doInBackground(ArrayList<String>... params) {
			// Only the first list argument is read; count goes up before each upload, so the text
			// reads 1/1 for uploadFlickr's single path.
			ArrayList<String> list = params[0];
			Iterator<String> it = list.iterator();
			count = 0;
			size = list.size();
			while(it.hasNext()){
				count ++ ;
				final String uri = it.next();
				flickrLib.upload(uri, new FlickrLibrary.UploadProgressListner() {					
					@Override
					public void onProgress(long countByte, long size) {
						publishProgress(countByte, size);									
					}
				});
			}
			return null;
		}

	}
	/**
	 * Built by shareEmail on a worker thread and read by mHandlerEmail after that thread posts
	 * code 0.
	 */
	Intent emailIntent = null;
	private Handler mHandlerEmail = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Once the intent is ready, dismisses the loading dialog and opens a chooser; with no
			// matching app, a toast is shown instead.
			if (msg.what == 0) {
			  if(progressDialog.isShowing())
				progressDialog.dismiss();
			  try {
				if(emailIntent != null) 
					startActivity(Intent.createChooser(emailIntent, "Complete action using"));				
				} catch (ActivityNotFoundException e) {
					Toast.makeText(AFinish.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				} 
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Starts as a text intent with a fixed subject and an empty recipient; with a bitmap and
	 * mounted storage, writes it as PNG to IMAGE_NAME at the storage root and switches to an
	 * image/png attachment by file URI. If the write fails, the intent stays text-only.
	 */
	public void shareEmail(Context context, String content, Bitmap bm){		
		emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out the paint4u App");            
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);                           
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
		if (bm != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
			File file = new File(extStorageDirectory, GlobalVariable.IMAGE_NAME);
			file.delete();
			File file2save = new File(extStorageDirectory, GlobalVariable.IMAGE_NAME);
			try {
				OutputStream outStream = new FileOutputStream(file2save);
				bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				outStream.flush();
				outStream.close();
				// attach the image
				emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION );
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file2save.getAbsolutePath()));				
			} catch (Exception e) {}		
		}
	}
	private void threadEmail(final Context context, final String content, final Bitmap bm){
		// Shows a loading dialog, prepares the intent off the main thread, then posts code 0 to
		// mHandlerEmail.
		progressDialog = ProgressDialog.show(AFinish.this, "", "Loading...");
		new Thread(new Runnable(){			
			@Override
			public void run() {					
				shareEmail(context, content,bm);
				Message msg = mHandlerEmail.obtainMessage(0, "");
				mHandlerEmail.sendMessage(msg);
			}
		}).start();					
	}
	//SAVE IMG
	private void threadSaveImg(){
		// Saves the shown bitmap on a worker thread; the resulting path, or an empty string, goes
		// to mHandler as code 0.
		progressDialog = ProgressDialog.show(AFinish.this, "", "Saving...");
		new Thread(new Runnable(){			
			@Override
			public void run() {
				Bitmap bbicon;
				if(tempBmp!=null) bbicon = tempBmp;
				else 				  bbicon = mainBmp;
				String path = saveImgtoSdcard(bbicon);
				// path is "" when external storage is not mounted or the file cannot be opened.
				Message msg = mHandler.obtainMessage(0, path);
				mHandler.sendMessage(msg);
			}
		}).start();
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// An empty path means the save failed and shows a warning; otherwise the file is added
			// to the gallery and its path is shown.
			if (msg.what == 0) {
				if(progressDialog.isShowing()) 
					progressDialog.dismiss();
				String path =  (String) msg.obj;
				if (path.equals("")) {
					CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nosdcard_title));
				} else {
					CommonHelper.galleryAddPic(getApplicationContext(), path);
					dialog(path);
				}
			}			
			super.handleMessage(msg);
		}
	};
	private void dialog(String path){
		AlertDialog ad = new AlertDialog.Builder(this)
		.setPositiveButton("Ok", null)
		.setTitle("Save to Sdcard.")
		.setMessage("Your photo was saved successfully! \n Path: "+path)			.create();
		ad.show();
		// The message view is looked up only after show(), when the dialog's layout exists, and is
		// then left-aligned.
		TextView tv = (TextView) ad.findViewById(android.R.id.message);
		tv.setGravity(Gravity.LEFT);
	}
	public String saveImgtoSdcard(Bitmap bmp){
		File f = null;
		// Crops from the top-left corner to GlobalVariable.WIDTH by HEIGHT; bmp must be at least
		// that size or createBitmap throws, and the crop happens even when storage is not mounted.
		Bitmap bmpTotal = Bitmap.createBitmap(bmp, 0, 0, GlobalVariable.WIDTH, GlobalVariable.HEIGHT);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {			
			if (cacheDir == null) 
				cacheDir = new File(Environment.getExternalStorageDirectory(), "paint4u");
			if (!cacheDir.exists()) 
				cacheDir.mkdirs();
			Date date = new Date() ; 
			// File name is the current time in this pattern plus .png: seconds, minutes, day,
			// month, then the four-digit year.
			SimpleDateFormat df = new SimpleDateFormat("ss-mm-dd-MM-yyyy");
			String fname = df.format(date)+".png";			
			f = new File(cacheDir, fname);											
			OutputStream outStream = null;				
			try {
				outStream = new FileOutputStream(f);
				bmpTotal.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A file that cannot be opened gives an empty path, as unmounted storage does;
				// close failures are only logged, and the path is still returned.
				return "";
			}
			try {
				outStream.flush();
				outStream.close();
			} catch (IOException e) {e.printStackTrace();}			
		}
		// f stays null when storage is not mounted, so the result is empty.
		return (f!=null) ? f.toString() : "";
	}
	private void popUp(){
		// Builds a cancelable one-button alert titled with the nosdcard_title string; OK only
		// dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext());
		builder.setCancelable(true);
		builder.setTitle(getResources().getString(R.string.nosdcard_title));
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();	
	}

	//-------WARNING----------------//
	private void dialogShutterFly_login_blank(){
		// Shown when the email or password is blank after trimming; the message is centred after
		// show(), when its view exists.
		AlertDialog ad = new AlertDialog.Builder(this)
		.setPositiveButton("Ok", null)
		.setTitle(getResources().getString(R.string.app_name))
		.setMessage(getResources().getString(R.string.upload_shutterfly_login_blank_field))
		.create();
		ad.show();
		TextView tv = (TextView) ad.findViewById(android.R.id.message);
		tv.setGravity(Gravity.CENTER);
	}

	//Shutterfly dialog
	@Override
	protected Dialog onCreateDialog(int id) {
		// The activity calls this once per id and reuses the dialog, so the field views here are
		// bound once; only id 0 gets content, and other ids get an empty Dialog.
		dialogsht = new Dialog(this);
		switch (id) {
		case 0:			
			dialogsht.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogsht.setContentView(R.layout.shutterfly_login);

			id_edt_email = (EditText) dialogsht.findViewById(R.id.id_edt_email);
			id_edt_password = (EditText) dialogsht.findViewById(R.id.id_edt_password);
			id_btn_signin = (Button) dialogsht.findViewById(R.id.id_btn_signin);
			id_btn_cancel_ = (Button) dialogsht.findViewById(R.id.id_btn_cancel);
			id_tv_signup = (TextView) dialogsht.findViewById(R.id.id_tv_signup);
			id_btn_signin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Sign In checks connectivity, then requires both trimmed fields; only then
					// does it start timedTask behind a Signing dialog that xmlParser or myHandler
					// later dismisses.
					if(!CommonHelper.isNetworkAvailable(AFinish.this)){
						CommonHelper.showWarning(AFinish.this, getResources().getString(R.string.nointernet));
						return;
					}
					if(id_edt_email.getText().toString().trim().equals("")||id_edt_password.getText().toString().trim().equals(""))
					{
						dialogShutterFly_login_blank();
					}else{
						progressDialog = ProgressDialog.show(AFinish.this, null, "Signing...");
						new Thread(timedTask).start();
					}

				}
			});
			id_btn_cancel_.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialogsht.dismiss();
				}
			});
			// Underlines the sign-up text through HTML; tapping it opens the sign-up site.
			id_tv_signup.setText(Html.fromHtml("<u>Sign Up</u>"));
			id_tv_signup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					CommonHelper.loadwebsite(AFinish.this, GlobalVariable.SHUTTERFLY_LINK_SIGNUP);
				}
			});

			break;

		}
		return dialogsht;
	}
	/**
	 * Runs the sign-in request off the main thread and passes the raw response, which may be null,
	 * to myHandler.
	 */
	private Runnable timedTask = new Runnable(){
		public void run(){
			String response = request(id_edt_email.getText().toString().trim(), id_edt_password.getText().toString().trim());
			Message msg = new Message();
			msg.obj = response;    
			myHandler.sendMessage(msg);
		}
	};    

	public Handler myHandler = new Handler(){
		public void handleMessage(Message msg){        
			if(msg !=null){
				// A null body comes from a 404 in request and is reported as wrong credentials;
				// any other text goes to xmlParser.
				if(msg.obj!=null) xmlParser(String.valueOf(msg.obj));
				else{
					Toast toast = Toast.makeText(AFinish.this, "The username or password you entered is incorrect ", 3);
					toast.show();	
					progressDialog.dismiss();
				}
			}
		} 
	};
	/**
	 * Shutterfly token from the last sign-in; doUploadinBackground sends it as AuthenticationID.
	 */
	String newAuthToken="";
	private Runnable timedTaskUp = new Runnable(){
		public void run(){
			// Keeps this text when compression or upload throws, and xmlParser2 then parses it.
			String response = "error!!!";	
			try {
				// Only this File's name is used, to choose a content type; it ends in .jpg, which
				// matches the JPEG bytes made below.
				File filename = new File("/mnt/sdcard/DCIM/Camera/20120917_202255.jpg");
				Bitmap bbicon;
				if(tempBmp!=null) bbicon = tempBmp;
				else 				  bbicon = mainBmp;					

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bbicon.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				byte[] imageData = bos.toByteArray();
				response = doUploadinBackground(imageData,filename.getName()) ;
			}catch (IOException e) {           
				e.printStackTrace();
			}catch (Exception e) {            
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.obj = response;    
			yHandler.sendMessage(msg);
		}
	};    
	public Handler yHandler = new Handler(){
		public void handleMessage(Message msg){        
			if(msg !=null){
				// Passes the upload response text to xmlParser2 on the main thread.
				xmlParser2(String.valueOf(msg.obj));
			}
		} 
	};
	/**
	 * newAuthToken is taken from the last "entry" element and is "" if there is none: the sign-in
	 * failed, and the log-in dialog stays open. Otherwise the upload starts in the background, and
	 * its outcome goes to yHandler.
	 */
	private void xmlParser(String xml){		
		XMLParser parser = new XMLParser();		
		Document doc = parser.getDomElement(xml);		
		NodeList nl = doc.getElementsByTagName("entry");
		newAuthToken = "";

		// Each entry overwrites newAuthToken, so the last entry's value wins.
		for (int i = 0; i < nl.getLength(); i++) {
			Element e = (Element) nl.item(i);
			String mUsername = parser.getValue(e, "user:firstName");
			String mlastname = parser.getValue(e, "user:lastName");
			mUsername += " "+mlastname;
			newAuthToken = parser.getValue(e, "user:newAuthToken");

		}	
		if(newAuthToken.equals("")){
			progressDialog.dismiss();
			CommonHelper.showToast(getApplicationContext(), "Sign in failed");
			return;
		}
		// The upload starts on its own thread before the dialogs close; its result arrives through
		// yHandler.
		new Thread(timedTaskUp).start();	
		progressDialog.dismiss();
		dialogsht.dismiss();

	}
	/**
	 * Posts the password as an Atom XML entry to the user's auth URL and returns the body text,
	 * null on HTTP 404, or the starting text if the client throws.
	 */
	private String request(String email,String pw){
		String result = "No error!";
		HttpClient httpclient = new DefaultHttpClient();

		// The email is percent-encoded except for '@', so a space becomes %20 while '@' is kept.
		String url = "https://ws.shutterfly.com/user/"+Uri.encode(email, "@")+"/auth?oflyAppId="+GlobalVariable.SHUTTERFLY_APP_API_KEY;
		HttpPost httppost = new HttpPost(url);
		try {
			List<NameValuePair> headers = new ArrayList<NameValuePair>(2);
			headers.add(new BasicNameValuePair("Content-Type", "Content-Type: application/x-www-form-urlencoded"));
			headers.add(new BasicNameValuePair("oflyHashMeth", "SHA1"));
			headers.add(new BasicNameValuePair("Accept-Encoding", "gzip"));
			// Headers name SHA1 as the hash method and add a timestamp from getTimeStamp; gzip is
			// requested here.
			headers.add(new BasicNameValuePair("oflyTimestamp", getTimeStamp()));
			for (NameValuePair h : headers) {
				httppost.addHeader(h.getName(), h.getValue());
			}

			// The password is HTML-escaped so characters such as < and & cannot break the XML
			// body.
			String xml ="<?xml version=\"1.0\" encoding=\"UTF-8\"?><entry xmlns=\"http://www.w3.org/2005/Atom\" xmlns:user=\"http://user.openfly.shutterfly.com/v1.0\"><category term=\"user\" scheme=\"http://openfly.shutterfly.com/v1.0\" /><user:password>"+TextUtils.htmlEncode(pw)+"</user:password></entry>";

			StringEntity sEntity = new StringEntity(xml, HTTP.UTF_8);
			httppost.setEntity(sEntity);

			HttpResponse response = httpclient.execute(httppost);
			// 404 is the only status mapped to null; other statuses return their body.
			if(response.getStatusLine().getStatusCode()==404)
				return null;		
			HttpEntity entity = response.getEntity();
			// The gzip asked for in Accept-Encoding above is unpacked before the text is read.
			if(entity.getContentEncoding()!=null && entity.getContentEncoding().getValue().equalsIgnoreCase("gzip")){
				InputStreamEntity unzipped = new InputStreamEntity(new GZIPInputStream(entity.getContent()), -1);
				unzipped.setContentType(entity.getContentType());
				entity = unzipped;
			}
			result = EntityUtils.toString(entity);				

		}
		catch(ClientProtocolException e) {
		} catch(IOException e) {
		} 
		return result;
	}
	/**
	 * Local time as year-month-day, then T, hours:minutes:seconds.milliseconds and a numeric zone
	 * offset such as +0000.
	 */
	private String getTimeStamp(){
		String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
		SimpleDateFormat formater = new SimpleDateFormat(format);
		Date date = new Date();
		return formater.format(date);
	}	
	private void xmlParser2(String xml){
		// Closes the progress dialog, then reads upload:errMessage from the last feed element; an
		// empty message counts as success.
		progressDialog.dismiss();
		XMLParser parser = new XMLParser();
		String strGetErrorMessage="";
		Document doc = parser.getDomElement(xml);
		NodeList nl = doc.getElementsByTagName("feed");
		Element e = null;
		for (int i = 0; i < nl.getLength(); i++) {
			e = (Element) nl.item(i);
			strGetErrorMessage = parser.getValue(e, "upload:errMessage");
		}
		// No feed means the upload itself failed; the service's own error message is shown as it is.
		if(e==null) strGetErrorMessage = "Upload failed";
		CommonHelper.showToast(getApplicationContext(), strGetErrorMessage.equals("") ? "Uploaded successfully" : strGetErrorMessage);
	}	
	private String doUploadinBackground(byte[] imageData, String filename) throws Exception {		
		// Sends one multipart request with the token, folder and album names and the image bytes,
		// using a 100000 ms (100 second) connection timeout; the body is read before the
		// connection is released.
		PostMethod method = new PostMethod("https://up1.shutterfly.com/images?oflyAppId="+GlobalVariable.SHUTTERFLY_APP_API_KEY);
		org.apache.commons.httpclient.HttpClient client = new org.apache.commons.httpclient.HttpClient();
		client.getHttpConnectionManager().getParams().setConnectionTimeout(100000);
		FilePart photo = new FilePart("Image.Data", new ByteArrayPartSource(filename, imageData));
		// The content type follows the extension found anywhere after the first character; for
		// example, x.jpg gives image/jpeg, and a name with none of the three keeps the part's
		// default.
		if ((filename.indexOf(".jpg")) > 0) {
			photo.setContentType("image/jpeg");
		}
		else if ((filename.indexOf(".png")) > 0) {
			photo.setContentType("image/png");
		}
		else if ((filename.indexOf(".gif")) > 0) {
			photo.setContentType("image/gif");
		}		
		// Removes the charset parameter from the image part's header.
		photo.setCharSet(null);
		Part[] parts = {
				new StringPart("AuthenticationID", newAuthToken),
				new StringPart("Image.FolderName", "My Albums"),
				new StringPart("Image.AlbumName", "My Albums"),
				photo
		};
		method.setRequestEntity(new MultipartRequestEntity(parts, method.getParams()));		
		client.executeMethod(method);
		String responseString = method.getResponseBodyAsString();
		method.releaseConnection();
		return responseString;
	}


	//Facebook Facebook Facebook Facebook Facebook Facebook
	private void upFaceBook(){

		// Authorizes with the permissions passed as one comma-joined string and activity code -1;
		// on completion postImage uploads, while the error and cancel callbacks do nothing.
		facebook = new Facebook("YOUR_FACEBOOK_APP_ID"); //APP_ID	
		facebook.authorize(this, new String[]{
				"user_photos,publish_checkins,publish_actions,publish_stream"},
				-1, new Facebook.DialogListener() {
			@Override
			public void onComplete(Bundle values) 
			{
				// SampleUploadListener says "Image Posted on Facebook." once the photo is posted.
				postImage();
			}
			@Override
			public void onFacebookError(FacebookError e) 
			{
			}
			@Override
			public void onError(DialogError e) 
			{
			}
			@Override
			public void onCancel() 
			{
			}
		});
	}
	public void postImage(){		
		Bitmap bi;
		if(tempBmp!=null) bi = tempBmp;
		else 			   bi = mainBmp;
		// The shown bitmap is sent as a quality-100 JPEG in the picture parameter of a
		// photos.upload call with the session's access token; the request runs asynchronously and
		// reports to SampleUploadListener.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
		byte[] data = baos.toByteArray();  

		Bundle params = new Bundle();  
		params.putString("access_token", facebook.getAccessToken());
		params.putString("method", "photos.upload");
		params.putByteArray("picture", data);  

		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
		mAsyncRunner.request(null, params, "POST", new SampleUploadListener(getApplicationContext()), null);
	}

	private void redirectFlickr(){
		// Opens the Flickr authorization page in a viewer with request code 1234.
		Uri uri = flickrLib.redirectAuthPage();		
		Intent i=new Intent(Intent.ACTION_VIEW,uri);				
		startActivityForResult(i, 1234);
	}
	private void autholization(){
		// Asks only while chkFlickrUpload is false; OK opens the authorization page, and No only
		// closes the dialog.
		if (!chkFlickrUpload){
			new AlertDialog.Builder(this)
			.setTitle(R.string.title_required_auth)
			.setCancelable(false)
			.setMessage(R.string.notify_required_auth)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					redirectFlickr();
				}
			})
			.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();					
				}
			}).show();
		}
	}
}
