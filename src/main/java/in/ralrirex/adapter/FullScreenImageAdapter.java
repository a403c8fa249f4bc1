/*
 * Pages through a list of image URLs. instantiateItem inflates the chosen layout for a position,
 * starts loading that URL into its img_product view through RowAdapter.displayImage, adds the page
 * to the container and returns the page itself as the pager's key. isViewFromObject matches that
 * key by identity and destroyItem removes it. The list is held by reference, so getCount follows
 * its current size.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import in.fenmetra.R;

import java.util.ArrayList;

/**
 * One page per image URL, with the progress spinner shown while the image loads.
 */
public class FullScreenImageAdapter extends PagerAdapter {

	private Activity _activity;
	private ArrayList<String> _imagePaths;
	private int layout;

	public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
		this(activity, imagePaths, R.layout.layout_fullscreen_image);
	}

	/**
	 * A subclass passes its own page layout, which must contain views with the ids img_product and
	 * progress.
	 */
	protected FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths, int layout) {
		this._activity = activity;
		this._imagePaths = imagePaths;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return this._imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View viewLayout = LayoutInflater.from(_activity).inflate(layout, container, false);
		ImageView img_product = (ImageView) viewLayout.findViewById(R.id.img_product);
		// Declared final so the loading listener below can reach it when the load ends.
		final View progress = viewLayout.findViewById(R.id.progress);

		RowAdapter.displayImage(_activity, _imagePaths.get(position), img_product,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						progress.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						// Failure hides the spinner just as completion does, so a bad URL does not
						// leave it spinning over the fallback image.
						progress.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						progress.setVisibility(View.GONE);
					}
				});

		container.addView(viewLayout);
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
