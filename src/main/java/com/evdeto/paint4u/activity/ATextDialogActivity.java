/*
 * Dialog-style screen for typing text and choosing its font and its fill or stroke style. Fonts
 * from FontManager are listed through a TextFontAdapter. Each change redraws the ATextViewDrawing
 * preview with the current text, font path and the shared AHome.mPaint. Style and font are saved
 * in ConfigPre. OK returns the trimmed text as the "text" extra with RESULT_OK.
 */
package com.evdeto.paint4u.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evdeto.paint4u.activityparent.ParentActivity;
import com.evdeto.paint4u.adapter.TextFontAdapter;
import com.evdeto.paint4u.customeview.ATextViewDrawing;
import com.evdeto.paint4u.helper.ConfigPre;
import com.evdeto.paint4u.helper.FontManager;
import com.evdeto.paint4u.sharp.object.FontObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ATextDialogActivity extends ParentActivity implements
		TextWatcher {

	private RadioGroup id_rdo_group1;
	private RadioButton id_rdo_fill, id_rdo_stroke;
	private Button id_btn_cancel, id_btn_ok;
	private EditText id_edt_text;
	private ListView id_lv_font;

	private TextFontAdapter adapterFont;
	/**
	 * The preview shows "Example" until the user types, and it uses fontpath until saveSetting
	 * replaces it.
	 */
	private String text = "Example", fontpath = "";
	ArrayList<FontObj> objFont = new ArrayList<FontObj>();
	ConfigPre config;
	private ATextViewDrawing id_atextview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.a_text_dialog);
		config = ConfigPre.getConfig(getApplicationContext());
		// Order matters here. Config must be loaded before initComponents reads config.isfill.
		// getFont fills objFont before setData hands it to the adapter. The views must exist
		// before addListenner attaches to them.
		getFont();
		initComponents();
		addListenner();
		setData();
	}

	public void setData() {
		// The adapter gets this activity as well as the font list built by getFont.
		adapterFont = new TextFontAdapter(getApplicationContext(), objFont,
		        this);
		id_lv_font.setAdapter(adapterFont);
		adapterFont.notifyDataSetChanged();
	}

	/**
	 * The path is kept in a field so that later style or text changes redraw with the same font.
	 * It is also saved to config.
	 */
	public void saveSetting(String fontPath) {
		fontpath = fontPath;
		id_atextview.setData(text, fontPath, AHome.mPaint);
		config.setFontPath(fontPath);
	}

	@Override
	public void onClick(View v) {
		final Intent intent;
		switch (v.getId()) {
		case R.id.id_btn_ok:
			intent = new Intent();
			// The text is trimmed, so a blank field returns an empty string.
			intent.putExtra("text", id_edt_text.getText().toString().trim());
			setResult(android.app.Activity.RESULT_OK, intent);
			finish();
			break;

		// The buttons use click listeners rather than the RadioGroup, so both check states are set
		// by hand. Style changes go to the static AHome.mPaint, so they stay on that paint after
		// this screen closes.
		case R.id.id_rdo_fill:
			id_rdo_fill.setChecked(true);
			id_rdo_stroke.setChecked(false);
			AHome.mPaint.setStyle(Paint.Style.FILL);
			id_atextview.setData(text, fontpath, AHome.mPaint);
			// Saved here and read back as config.isfill by initComponents the next time the screen
			// opens.
			config.setTextFill(true);
			break;

		case R.id.id_rdo_stroke:
			id_rdo_fill.setChecked(false);
			id_rdo_stroke.setChecked(true);
			AHome.mPaint.setStyle(Paint.Style.STROKE);
			id_atextview.setData(text, fontpath, AHome.mPaint);
			config.setTextFill(false);
			break;
		case R.id.id_btn_cancel:
			finish();
			break;
		default:
			break;
		}
	}

	public void getFont() {
		// fontMap is a HashMap, so the list follows the map's iteration order, not font names.
		// Each key and value becomes one FontObj.
		HashMap<String, String> fontMap = FontManager.enumerateFonts();
		for (Map.Entry<String, String> entry : fontMap.entrySet()) {
			objFont.add(new FontObj(entry.getKey(), entry.getValue()));
		}
	}

	@Override
	protected void initComponents() {
		id_rdo_fill = (RadioButton) findViewById(R.id.id_rdo_fill);
		id_rdo_stroke = (RadioButton) findViewById(R.id.id_rdo_stroke);
		id_rdo_group1 = (RadioGroup) findViewById(R.id.id_rdo_group1);
		id_lv_font = (ListView) findViewById(R.id.id_lv_font);
		id_atextview = (ATextViewDrawing) findViewById(R.id.id_atextview);

		// The saved style is applied to the paint before the first preview draw below.
		if (config.isfill) {
			AHome.mPaint.setStyle(Paint.Style.FILL);
			id_rdo_fill.setChecked(true);
			id_rdo_stroke.setChecked(false);
		} else {
			AHome.mPaint.setStyle(Paint.Style.STROKE);
			id_rdo_fill.setChecked(false);
			id_rdo_stroke.setChecked(true);
		}

		id_atextview.setData(text, fontpath, AHome.mPaint);
		id_edt_text = (EditText) findViewById(R.id.id_edt_text);
		id_btn_ok = (Button) findViewById(R.id.id_btn_ok);
		id_btn_cancel = (Button) findViewById(R.id.id_btn_cancel);
	}

	@Override
	protected void addListenner() {
		id_rdo_fill.setOnClickListener(this);
		id_rdo_stroke.setOnClickListener(this);
		id_btn_ok.setOnClickListener(this);
		id_btn_cancel.setOnClickListener(this);
		id_edt_text.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
	        int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The whole field is read rather than s, trimmed, and redrawn on each edit.
		text = id_edt_text.getText().toString().trim();
		id_atextview.setData(text, fontpath, AHome.mPaint);
	}

	@Override
	public void finish() {
		super.finish();
	}
}
