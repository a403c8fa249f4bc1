/*
 * Builds each player row from a fresh row_teamdetail view. The name goes to txt_title, the photo
 * URL is loaded into img_photo, and the skill code picks a drawable for img_skill.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenmetra.R;
import in.ralrirex.data.TeamDetailData;

import java.util.List;

/**
 * Player rows: photo, name and an icon for the skill (1 batsman, 2 bowler, 3 all-rounder; any
 * other value shows none).
 */
public class TeamDetailAdapter extends RowAdapter<TeamDetailData> {

	public TeamDetailAdapter(Activity activity, List<TeamDetailData> contentData) {
		super(activity, contentData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewLayout = inflate(R.layout.row_teamdetail);
		TeamDetailData row = _rows.get(position);
		((TextView) viewLayout.findViewById(R.id.txt_title)).setText(row.getP_name());
		displayImage(_activity, row.getP_image(), (ImageView) viewLayout.findViewById(R.id.img_photo), null);

		ImageView img_skill = (ImageView) viewLayout.findViewById(R.id.img_skill);
		// For example, skill 3 sets the allrounder drawable. With skill 0 no setImageResource call
		// runs, so img_skill keeps whatever the inflated layout gives it.
		switch (row.getSkill()) {
		case 1:
			img_skill.setImageResource(R.drawable.batsman);
			break;
		case 2:
			img_skill.setImageResource(R.drawable.bowler);
			break;
		case 3:
			img_skill.setImageResource(R.drawable.allrounder);
			break;
		}
		return viewLayout;
	}
}
