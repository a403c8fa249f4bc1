/*
 * Renders one sponsor's details and turns its contact fields into actions. init() copies six
 * intent extras into the views, with "address" going into txt_des and "logo" loaded into img_album
 * through RowAdapter.displayImage. setListener() registers this activity for the back image and
 * the three contact views. onClick builds each outgoing intent from the text the tapped view
 * currently shows, so the extras themselves are read only once, in init.
 */
package in.fenmetra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.ralrirex.adapter.RowAdapter;

/**
 * Shows one sponsor from the extras that SponsorActivity sets. Phone, email and web open the
 * dialer, a mail app and the browser.
 */
public class SponsorDetailActivity extends Activity implements InitInterface, View.OnClickListener {

	private ImageView img_back, img_album;
	private TextView txt_title, txt_des, txt_call, txt_email, txt_web;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor_detail);
		init();
		setListener();
	}

	@Override
	public void init() {
		img_back = (ImageView) findViewById(R.id.img_back);
		img_album = (ImageView) findViewById(R.id.img_album);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_des = (TextView) findViewById(R.id.txt_des);
		txt_call = (TextView) findViewById(R.id.txt_call);
		txt_email = (TextView) findViewById(R.id.txt_email);
		txt_web = (TextView) findViewById(R.id.txt_web);

		Intent intent = getIntent();
		txt_title.setText(intent.getStringExtra("title"));
		txt_des.setText(intent.getStringExtra("address"));
		txt_call.setText(intent.getStringExtra("phone"));
		txt_email.setText(intent.getStringExtra("email"));
		txt_web.setText(intent.getStringExtra("web"));
		// No listener is passed, so the image just shows the loader's placeholder until it
		// arrives.
		RowAdapter.displayImage(this, intent.getStringExtra("logo"), img_album, null);
	}

	@Override
	public void setListener() {
		img_back.setOnClickListener(this);
		txt_call.setOnClickListener(this);
		txt_email.setOnClickListener(this);
		txt_web.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_call:
			// ACTION_DIAL only opens the dialer with the number filled in, and it places no call;
			// for example, the text 98765 gives tel:98765.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txt_call.getText())));
			break;
		case R.id.txt_email:
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + txt_email.getText())));
			break;
		case R.id.txt_web:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(txt_web.getText().toString())));
			break;

		default:
			break;
		}
	}
}
