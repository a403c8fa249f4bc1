/*
 * Adapts a list of AwardData to list rows built from row_award. Each row shows the award's s_logo
 * text in txt_title and its s_name text in txt_time, both trimmed.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.fenmetra.R;
import in.ralrirex.data.AwardData;

import java.util.List;

public class AwardAdapter extends BaseAdapter {

	private Activity _activity;
	private List<AwardData> _rows;
	private LayoutInflater inflater;

	// constructor
	public AwardAdapter(Activity activity, List<AwardData> contentData) {
		this._activity = activity;
		// The list is held by reference, so changes to it show up on the next refresh of the list
		// view.
		this._rows = contentData;
	}

	@Override
	public int getCount() {
		return this._rows.size();
	}

	@Override
	public Object getItem(int position) {
		return this._rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) _activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is not reused and the row is not
		// attached to parent.
		View viewLayout = inflater.inflate(R.layout.row_award, null, false);

		TextView txt_title = (TextView) viewLayout.findViewById(R.id.txt_title);
		TextView txt_time = (TextView) viewLayout.findViewById(R.id.txt_time);

		// trim() is called on both fields, so any row with a null s_logo or s_name throws here.
		txt_title.setText(this._rows.get(position).getS_logo().trim());
		txt_time.setText(this._rows.get(position).getS_name().trim());


		return viewLayout;
	}


}
