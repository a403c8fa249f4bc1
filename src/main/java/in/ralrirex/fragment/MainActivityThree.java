/*
 * Shows the fixed activity_three layout in a fragment with no listeners; newInstance ignores its
 * Context. onCreateView inflates the layout, then init sets the host window's pixel format to
 * PixelFormat.UNKNOWN.
 */
package in.ralrirex.fragment;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.fenmetra.R;

public class MainActivityThree extends Fragment {

	private View view;

	public static Fragment newInstance(Context context) {
		return new MainActivityThree();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the root's layout parameters are not resolved against container.
		view = inflater.inflate(R.layout.activity_three, null);
		init();
		setlistner();

		return view;
	}

	private void setlistner() {

	}

	private void init() {
		getActivity().getWindow().setFormat(PixelFormat.UNKNOWN);
	}


}
