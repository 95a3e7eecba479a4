/*
 * Adapter for RowItem lists: each row is inflated from the layout id given to the constructor, or
 * reused, then filled with the item's icon token, icon colour and title.
 */
package com.meldeto;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.IconTextView;
import android.widget.TextView;

import com.dornetra.R;
import com.dornetra.RowItem;

import java.util.List;

/**
 * Binds the trending rows: the icon token drawn by IconTextView in the row's colour, and the title.
 */
public class LazyAdapter extends ArrayAdapter<RowItem> {

	private int resource;

	public LazyAdapter(Context context, int resource, List<RowItem> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list offers one; inflating with the parent but without
		// attaching keeps the parent's layout params and doesn't add the view twice.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		RowItem item = getItem(position);
		IconTextView icon = (IconTextView) convertView.findViewById(R.id.icon);
		icon.setText(item.getIcon());
		// Color.parseColor throws IllegalArgumentException on a colour string it can't read, so
		// each RowItem colour needs a form such as #52b3d9.
		icon.setTextColor(Color.parseColor(item.getColor()));
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		return convertView;
	}
}
