/*
 * Lists sponsors: each getView call inflates a new row_team view, the same row layout TeamAdapter
 * uses. It sets the sponsor name as the title and starts loading the logo URL into img_album.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenmetra.R;
import in.ralrirex.data.SponsorData;

import java.util.List;

public class SponsorsAdapter extends RowAdapter<SponsorData> {

	public SponsorsAdapter(Activity activity, List<SponsorData> contentData) {
		super(activity, contentData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewLayout = inflate(R.layout.row_team);
		SponsorData row = _rows.get(position);
		((TextView) viewLayout.findViewById(R.id.txt_title)).setText(row.getS_name());
		// A null listener means there are no progress callbacks, only the placeholder from
		// RowAdapter's options.
		displayImage(_activity, row.getS_logo(), (ImageView) viewLayout.findViewById(R.id.img_album), null);
		return viewLayout;
	}
}
