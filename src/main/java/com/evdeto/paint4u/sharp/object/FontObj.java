package com.evdeto.paint4u.sharp.object;

/**
 * A font in the text dialog's list: its name, its file and whether it is the chosen one.
 */
public class FontObj {

	private String name;
	private String path;
	private boolean selected;

	public FontObj(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
