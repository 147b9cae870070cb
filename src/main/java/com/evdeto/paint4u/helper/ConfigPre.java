package com.evdeto.paint4u.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences so that they are there again after a restart.
 */
public class ConfigPre {

	private static final String PREFS = "paint4u_config";
	private static final String SIZE_BORDER = "size_border";
	private static final String FONT_PATH = "font_path";
	private static final String TEXT_FILL = "text_fill";

	private static ConfigPre config;
	private SharedPreferences pre;

	/** Whether text is drawn filled (true) or stroked. */
	public boolean isfill;

	ConfigPre(Context context) {
		pre = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		isfill = pre.getBoolean(TEXT_FILL, true);
	}

	public static ConfigPre getConfig(Context context) {
		if (config == null) {
			config = new ConfigPre(context);
		}
		return config;
	}

	public int getSizeBorder() {
		return pre.getInt(SIZE_BORDER, 10);
	}

	public void setBorderSize(int size) {
		pre.edit().putInt(SIZE_BORDER, size).commit();
	}

	public void setFontPath(String path) {
		pre.edit().putString(FONT_PATH, path).commit();
	}

	public void setTextFill(boolean fill) {
		isfill = fill;
		pre.edit().putBoolean(TEXT_FILL, fill).commit();
	}
}
