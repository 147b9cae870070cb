package com.evdeto.paint4u.helper;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;

/**
 * Lists the system's font files.
 */
public class FontManager {

	/**
	 * Returns each font file in the system font folder by its name (the file name without its
	 * extension), with its path.
	 */
	public static HashMap<String, String> enumerateFonts() {
		HashMap<String, String> fonts = new HashMap<String, String>();
		File[] files = new File(Environment.getRootDirectory(), "fonts").listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName();
				int dot = name.lastIndexOf('.');
				fonts.put(dot > 0 ? name.substring(0, dot) : name, file.getAbsolutePath());
			}
		}
		return fonts;
	}
}
