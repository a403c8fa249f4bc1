/*
 * Gives the typed list adapters their shared plumbing. Count, item lookup and ids come straight
 * from the held list, and inflate() builds a row from a layout. The static displayImage() pushes a
 * URL into an ImageView through the image loader singleton, using one shared set of display
 * options.
 */
package in.ralrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.fenmetra.R;

import java.util.List;

/**
 * Base of the list and grid adapters. It keeps the caller's list reference, as AwardAdapter does,
 * and shows images through Universal Image Loader with loading_icon until they arrive.
 */
public abstract class RowAdapter<T> extends BaseAdapter {

	/**
	 * RGB_565 uses two bytes per pixel instead of four, and images are cached in memory and on
	 * disk after their first load.
	 */
	private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_icon)
			.showImageForEmptyUri(R.drawable.loading_icon)
			.showImageOnFail(R.drawable.loading_icon).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	protected Activity _activity;
	protected List<T> _rows;

	public RowAdapter(Activity activity, List<T> contentData) {
		this._activity = activity;
		this._rows = contentData;
	}

	@Override
	public int getCount() {
		return this._rows.size();
	}

	@Override
	public Object getItem(int position) {
		return this._rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever rows are inserted or removed.
		return position;
	}

	protected View inflate(int layout) {
		return LayoutInflater.from(_activity).inflate(layout, null, false);
	}

	public static void displayImage(Context context, String url, ImageView imageView,
			ImageLoadingListener listener) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Initializes the singleton lazily with the default configuration, built from the first
		// caller's context; later calls skip this step.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		imageLoader.displayImage(url, imageView, options, listener);
	}
}
