/*
 * Runs a paged intro with four indicator buttons, plus a next button that is brought in once the
 * second page is selected. init sets up the pager and runs the exit animator on the next button at
 * start, then marks the first indicator. setTab links page changes to btnAction, which updates the
 * indicators and swaps the animations between the indicator row and the next button. The
 * anim_check flag keeps those animations to a single run per change between the first and second
 * pages. Next stores "FirstTour" as "N" before opening MainActivity; skip opens MainActivity
 * without storing anything.
 */
package in.fenmetra;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.fenmetra.util.Util;
import in.ralrirex.adapter.ViewPagerAdapter;

public class TourMainActivity extends FragmentActivity implements
		InitInterface, View.OnClickListener {

	private static SharedPreferences mediaPrefs = null;
	private ViewPagerAdapter _adapter;
	private ViewPager _mViewPager;
	private RelativeLayout rel_next_button;
	private Button _btn1, _btn2, _btn3, _btn4;
	private LinearLayout lin_button;
	/**
	 * 0 means the indicator row last got the enter animator and the next button the exit one; 1
	 * means the reverse. btnAction checks it so an animation never repeats on a side that already
	 * has it.
	 */
	private int anim_check = 0;
	private TextView txt_skip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tour_main);

		init();
		setListener();
		setTab();
	}

	@Override
	public void init() {
		mediaPrefs = getSharedPreferences("SJPL",
				Context.MODE_PRIVATE);
		_mViewPager = (ViewPager) findViewById(R.id.viewPager);
		_adapter = new ViewPagerAdapter(getApplicationContext(),
				getSupportFragmentManager());
		_mViewPager.setAdapter(_adapter);
		_mViewPager.setCurrentItem(0);

		lin_button = (LinearLayout) findViewById(R.id.lin_button);
		rel_next_button = (RelativeLayout) findViewById(R.id.rel_next_button);
		txt_skip = (TextView) findViewById(R.id.txt_skip);

		// Starting the exit animator on the next button here matches the state that anim_check 0
		// expects, so the first swipe to page 1 runs the enter animation from a consistent start.
		ObjectAnimator objAnim_b = (ObjectAnimator) AnimatorInflater
				.loadAnimator(this, R.anim.exit);
		objAnim_b.setTarget(rel_next_button);
		objAnim_b.start();
		objAnim_b.setDuration(1);

		initButton();
	}

	@Override
	public void setListener() {
		rel_next_button.setOnClickListener(this);
		txt_skip.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_skip:
			Intent i = new Intent(TourMainActivity.this, MainActivity.class);
			startActivity(i);
			finish();
			break;
		case R.id.rel_next_button:
			// Only this path stores "FirstTour" as "N"; the skip path leaves the preference as it
			// was.
			Util.storeStateOfString(mediaPrefs, "FirstTour", "N");

			Intent ii = new Intent(TourMainActivity.this, MainActivity.class);
			startActivity(ii);
			finish();
			break;

		default:
			break;
		}
	}

	private void initButton() {
		_btn1 = (Button) findViewById(R.id.btn1);
		_btn2 = (Button) findViewById(R.id.btn2);
		_btn3 = (Button) findViewById(R.id.btn3);
		_btn4 = (Button) findViewById(R.id.btn4);

		setButton(_btn1, 1);
		setButton(_btn2, 0);
		setButton(_btn3, 0);
		setButton(_btn4, 0);
	}

	private void setButton(Button btn, int selected) {
		// setWidth and setHeight take pixels, so each indicator is 15 by 15 pixels whatever the
		// screen density.
		btn.setWidth(15);
		btn.setHeight(15);

		if (selected == 1)
			btn.setBackgroundResource(R.drawable.rounded_cell_fill);
		else
			btn.setBackgroundResource(R.drawable.rounded_cell_empty);
	}

	/**
	 * action is the selected page index. Cases 2 and 3 only move the indicator and leave
	 * anim_check alone. For example, after 0→1→2, page 1 has run the animations and set anim_check
	 * to 1, page 2 animates nothing, and a later return to page 0 reverses them.
	 */
	private void btnAction(int action) {

		switch (action) {
		case 0:
			if (anim_check == 1) {
				ObjectAnimator objAnim_b = (ObjectAnimator) AnimatorInflater
						.loadAnimator(this, R.anim.exit);
				objAnim_b.setTarget(rel_next_button);
				objAnim_b.start();

				ObjectAnimator objAnim_enter_b = (ObjectAnimator) AnimatorInflater
						.loadAnimator(this, R.anim.enter);
				objAnim_enter_b.setTarget(lin_button);
				objAnim_enter_b.start();

				anim_check = 0;
			}

			setButton(_btn1, 1);
			setButton(_btn2, 0);
			setButton(_btn3, 0);
			setButton(_btn4, 0);
			break;

		case 1:
			if (anim_check == 0) {
				ObjectAnimator objAnim = (ObjectAnimator) AnimatorInflater
						.loadAnimator(this, R.anim.exit);
				objAnim.setTarget(lin_button);
				objAnim.start();

				ObjectAnimator objAnim_enter = (ObjectAnimator) AnimatorInflater
						.loadAnimator(this, R.anim.enter);
				objAnim_enter.setTarget(rel_next_button);
				objAnim_enter.start();

				anim_check = 1;
			}

			setButton(_btn1, 0);
			setButton(_btn2, 1);
			setButton(_btn3, 0);
			setButton(_btn4, 0);
			break;

		case 2:
			setButton(_btn1, 0);
			setButton(_btn2, 0);
			setButton(_btn3, 1);
			setButton(_btn4, 0);
			break;

		case 3:
			setButton(_btn1, 0);
			setButton(_btn2, 0);
			setButton(_btn3, 0);
			setButton(_btn4, 1);
			break;
		}
	}

	private void setTab() {
		_mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageScrollStateChanged(int arg0) {}

			@Override
			public void onPageSelected(int arg0) {
				// arg0 is the newly selected page index, which btnAction uses directly as its case
				// value.
				btnAction(arg0);
			}
		});
	}

}
