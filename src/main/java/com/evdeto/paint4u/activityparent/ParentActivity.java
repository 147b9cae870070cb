package com.evdeto.paint4u.activityparent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evdeto.paint4u.activity.R;
import com.google.android.gms.ads.AdView;

/**
 * Base of the app's screens: each one finds its views in initComponents and attaches its
 * listeners in addListenner.
 */
public abstract class ParentActivity extends Activity implements View.OnClickListener {

	protected abstract void initComponents();

	protected abstract void addListenner();

	/**
	 * Puts an ad banner with the app's unit id into the container and shows the container.
	 */
	protected void initAdmob(ViewGroup container) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.publish_key));
		container.addView(adView);
		container.setVisibility(View.VISIBLE);
	}
}
