package com.evdeto.paint4u.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Splash screen that opens AHome after `time` ms (1500 = 1.5 s) or on the first touch. `active`
 * keeps the delayed click from opening it a second time.
 */
public class AIntro extends Activity implements View.OnClickListener {

	protected int time = 1500;
	boolean active = true; // To set true or false to screen on touch or not
	private Thread introThread;
	private ViewGroup id_rl_main;

	/**
	 * Created with the activity, so messages run on the main thread, where performing a view click
	 * is allowed.
	 */
	private Handler mHandler1 = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {

				// Checked again here because a touch or back press may clear `active` after the
				// message was sent.
				if (active) {
					id_rl_main.performClick();
				}
			}
			super.handleMessage(msg);
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_intro);
		id_rl_main = (ViewGroup) this.findViewById(R.id.id_rl_main);
		id_rl_main.setOnClickListener(this);
		showSplash();
	}

	// Here we do check action on touch or not
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Cleared first so the pending timed click does not open AHome again.
			active = false; // Set active false
			Intent intent = new Intent(getBaseContext(), AHome.class);
			startActivity(intent);
			overridePendingTransition(R.anim.next_1, R.anim.next_2);
			finish();
		}

		return true;
	}

	/**
	 * Method to show splash handler
	 */
	public void showSplash() {
		introThread = new Thread() {
			@Override
			public void run() {
				try {
					// wait() needs the thread's own monitor; nothing notifies it, so it returns
					// after `time` ms.
					synchronized (this) {
						wait(time);
					}
					// If the screen was not touched, trigger the click that opens the home screen.
					if (active) {
						Message msg = mHandler1.obtainMessage(0);
						mHandler1.sendMessage(msg);
					}
				} catch (Exception ex) {
				}

			}
		};
		introThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stops the timed click from opening AHome after the splash is closed with back.
			active = false;
			finish();
			System.gc();
			System.runFinalization();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_rl_main:
			if (active) {
				// Cleared so that the pending timed click does not open AHome again after a tap.
				active = false;
				Intent intent = new Intent(getBaseContext(), AHome.class);
				startActivity(intent);
				overridePendingTransition(R.anim.next_1, R.anim.next_2);
				finish();
			}
			break;
		default:
			break;
		}
	}
}
