/*
 * Lists news items: each getView call inflates a fresh row_news view and fills its title and time
 * fields from the NewsData at that position.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmetra.R;
import in.ralrirex.data.NewsData;

import java.util.List;

public class NewsAdapter extends RowAdapter<NewsData> {

	public NewsAdapter(Activity activity, List<NewsData> contentData) {
		super(activity, contentData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every call builds a new row.
		View viewLayout = inflate(R.layout.row_news);
		NewsData row = _rows.get(position);
		((TextView) viewLayout.findViewById(R.id.txt_title)).setText(row.getTitle());
		((TextView) viewLayout.findViewById(R.id.txt_time)).setText(row.getN_date());
		return viewLayout;
	}
}
