/*
 * Displays a single news item. onCreate inflates the layout, then init() finds the views and
 * copies the "title" and "des" intent extras into the two text views. setListener() then wires the
 * back image, whose click finishes the activity. init must run before setListener, because
 * img_back stays null until findViewById assigns it.
 */
package in.fenmetra;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one news item from the "title" and "des" extras that NewsActivity sets.
 */
public class NewsDetailActivity extends Activity implements InitInterface, View.OnClickListener {

	private ImageView img_back;
	private TextView txt_title, txt_des;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		init();
		setListener();
	}

	@Override
	public void init() {
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_des = (TextView) findViewById(R.id.txt_des);

		txt_title.setText(getIntent().getStringExtra("title"));
		txt_des.setText(getIntent().getStringExtra("des"));
	}

	@Override
	public void setListener() {
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
	}
}
