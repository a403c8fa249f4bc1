/*
 * Supplies the fragments of a four-page pager, one newInstance call per page, each given the
 * stored context.
 */
package in.ralrirex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.ralrirex.fragment.MainActivityFour;
import in.ralrirex.fragment.MainActivityOne;
import in.ralrirex.fragment.MainActivityThree;
import in.ralrirex.fragment.MainActivityTwo;

/**
 * The four pages of the intro tour.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

	private Context _context;

	public ViewPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		_context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
		// so each call builds a new one.
		switch (position) {
		case 0:
			return MainActivityOne.newInstance(_context);
		case 1:
			return MainActivityTwo.newInstance(_context);
		case 2:
			return MainActivityThree.newInstance(_context);
		// The default case catches position 3; because getCount is 4, the pager never asks for a
		// higher one.
		default:
			return MainActivityFour.newInstance(_context);
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
}
