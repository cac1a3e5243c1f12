/*
 * Binds each SearchBean in the list to one row of the given layout, writing its title and its
 * image word into two text views.
 */
package com.vellanex.grade10chemistry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of the search list: each row's title and, beside it, its image word, which tells a
 * chapter's video row from its quiz row.
 */
public class GlobalSearchAdapter extends ArrayAdapter<SearchBean> {
	private int resource;

	public GlobalSearchAdapter(Context context, int resource, List<SearchBean> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list passes one in, and the layout is inflated only
		// when it does not. attachToRoot is false because the list attaches the row itself.
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		SearchBean item = getItem(position);
		((TextView) row.findViewById(R.id.globalsearch_title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.globalsearch_image)).setText(item.getImage());
		return row;
	}
}
