/*
 * Lists match results: each getView call inflates a new row_result view and fills four text fields
 * from the ResultData at that position. getWinning_team goes to txt_title, getLoosing_team to
 * txt_title2, the time to txt_time and the caption to txt_caption.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmetra.R;
import in.ralrirex.data.ResultData;

import java.util.List;

public class ResultAdapter extends RowAdapter<ResultData> {

	public ResultAdapter(Activity activity, List<ResultData> contentData) {
		super(activity, contentData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewLayout = inflate(R.layout.row_result);
		ResultData row = _rows.get(position);
		((TextView) viewLayout.findViewById(R.id.txt_title)).setText(row.getWinning_team());
		((TextView) viewLayout.findViewById(R.id.txt_title2)).setText(row.getLoosing_team());
		((TextView) viewLayout.findViewById(R.id.txt_time)).setText(row.getS_time());
		((TextView) viewLayout.findViewById(R.id.txt_caption)).setText(row.getCaption());
		return viewLayout;
	}
}
