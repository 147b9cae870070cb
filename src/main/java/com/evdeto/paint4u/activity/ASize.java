/*
 * Lets the user choose the drawing stroke width with a seek bar. The slider starts at the width
 * saved in ConfigPre. Each move clamps the value, saves it, applies it to the shared AHome.mPaint
 * and redraws the ATestDraw preview. Changes take effect at once, so the OK button only closes the
 * screen.
 */
package com.evdeto.paint4u.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdeto.paint4u.activityparent.ParentActivity;
import com.evdeto.paint4u.customeview.ATestDraw;
import com.evdeto.paint4u.helper.ConfigPre;

public class ASize extends ParentActivity {

	private Button id_btn_ok;
	private TextView id_tv_size;
	private SeekBar id_sb_size;
	ATestDraw id_atestdraw;
	ConfigPre config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_size);
		// Loaded before initComponents, which reads the saved border size from it.
		config = ConfigPre.getConfig(getApplicationContext());
		initComponents();
		addListenner();
	}

	@Override
	public void onClick(View v) {

		// Nothing is saved here, because each slider move has already stored its width.
		if (v == id_btn_ok) {
			finish();
		}
	}

	@Override
	protected void initComponents() {
		id_btn_ok = (Button) findViewById(R.id.id_btn_ok);
		id_atestdraw = (ATestDraw) findViewById(R.id.id_atestdraw);
		id_atestdraw.setData(AHome.mPaint);
		id_tv_size = (TextView) findViewById(R.id.id_tv_size);
		id_tv_size.setText(config.getSizeBorder() + "");
		id_sb_size = (SeekBar) findViewById(R.id.id_sb_size);
		id_sb_size.setProgress(config.getSizeBorder());

		id_sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// For example, progress 0, 2 or 3 all become 3, while progress 10 stays 10.
				int progres = progress;
				// Keep the stroke width at least 3
				if (progres <= 3) {
					progres = 3;
				}

				id_tv_size.setText(progres + "");
				// The clamped value is saved, set on the shared paint and passed to the preview
				// again, so the preview redraws with the new width.
				config.setBorderSize(progres);
				AHome.mPaint.setStrokeWidth(progres);
				id_atestdraw.setData(AHome.mPaint);
			}
		});
	}

	@Override
	protected void addListenner() {
		id_btn_ok.setOnClickListener(this);
	}
}
