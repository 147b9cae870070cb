/*
 * Builds the rows of a font list, where each row shows a font's name drawn in that font next to a
 * radio button. Clicking the row container or the radio button clears the selected flag on every
 * FontObj and marks only the clicked one. It then passes that font's path to the dialog's
 * saveSetting and calls notifyDataSetChanged, so the list redraws with a single checked button.
 * Selection lives in the FontObj list handed to the constructor, which this adapter shares with
 * the caller.
 */
package com.evdeto.paint4u.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evdeto.paint4u.activity.ATextDialogActivity;
import com.evdeto.paint4u.activity.R;
import com.evdeto.paint4u.sharp.object.FontObj;

import java.util.ArrayList;

public class TextFontAdapter extends BaseAdapter {

	ArrayList<FontObj> objFont;
	ViewGroup id_rl_item = null;
	Context context;
	int size;
	ATextDialogActivity parentV;

	public TextFontAdapter(Context c, ArrayList<FontObj> objFont, ATextDialogActivity parentV) {
		this.objFont = objFont;
		this.context = c;
		// The count is taken once here, so getCount keeps reporting this number even if the shared
		// list later changes length.
		this.size = objFont.size();
		this.parentV = parentV;
	}

	@Override
	public int getCount() {

		return size;
	}

	@Override
	public Object getItem(int position) {
		return objFont.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.font_item, null);
		}
		if (v != null) {
			TextView tv = (TextView) v.findViewById(R.id.id_tv_item);
			// The typeface is loaded from its file every time a row is bound, including rows that
			// reuse a recycled view.
			tv.setTypeface(Typeface.createFromFile(objFont.get(position).getPath()), Typeface.NORMAL);
			tv.setText(objFont.get(position).getName());
			RadioButton id_radio_item = (RadioButton) v.findViewById(R.id.id_radio_item);
			// This field is overwritten on each bind, so it holds only the container of the row
			// bound most recently.
			this.id_rl_item = (ViewGroup) v.findViewById(R.id.id_rl_item);
			// Both branches are needed because a recycled view still carries the previous row's
			// checked state.
			if (objFont.get(position).isSelected()) {
				id_radio_item.setChecked(true);
			} else {
				id_radio_item.setChecked(false);
			}
			id_rl_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clearing every entry first keeps at most one font selected after the click.
					for (int i = 0; i < objFont.size(); i++) {
						objFont.get(i).setSelected(false);
					}

					if (objFont.get(position).isSelected()) {
						objFont.get(position).setSelected(false);
					} else {
						objFont.get(position).setSelected(true);
					}
					parentV.saveSetting(objFont.get(position).getPath());
					notifyDataSetChanged();
				}
			});
			id_radio_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					for (int i = 0; i < objFont.size(); i++) {
						objFont.get(i).setSelected(false);
					}

					if (objFont.get(position).isSelected()) {
						objFont.get(position).setSelected(false);
					} else {
						objFont.get(position).setSelected(true);
					}
					parentV.saveSetting(objFont.get(position).getPath());
					notifyDataSetChanged();

				}
			});
		}
		return v;
	}

}
