/*
 * Lists teams: each getView call inflates a new row_team view, sets t_name as the title and starts
 * loading the team logo URL into img_album. RowAdapter's placeholder shows until the logo arrives.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenmetra.R;
import in.ralrirex.data.TeamData;

import java.util.List;

public class TeamAdapter extends RowAdapter<TeamData> {

	public TeamAdapter(Activity activity, List<TeamData> contentData) {
		super(activity, contentData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewLayout = inflate(R.layout.row_team);
		TeamData row = _rows.get(position);
		((TextView) viewLayout.findViewById(R.id.txt_title)).setText(row.getT_name());
		displayImage(_activity, row.getTeam_logo(), (ImageView) viewLayout.findViewById(R.id.img_album), null);
		return viewLayout;
	}
}
