/*
 * Minimal ParentActivity subclass that shows the a_intro layout and fills in the parent's hooks
 * with empty bodies, so it reacts to no clicks.
 */
package com.evdeto.paint4u.activity;

import android.os.Bundle;
import android.view.View;

import com.evdeto.paint4u.activityparent.ParentActivity;

public class Copy extends ParentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_intro);
		initComponents();
		addListenner();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void initComponents() {

	}

	@Override
	protected void addListenner() {

	}
}
