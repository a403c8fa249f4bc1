package in.ralrirex.adapter;

import android.app.Activity;

import in.fenmetra.R;

import java.util.ArrayList;

/**
 * The album pager of PictureDetailActivity: FullScreenImageAdapter on the album page layout.
 */
public class FullScreenImagePictureAdapter extends FullScreenImageAdapter {

	public FullScreenImagePictureAdapter(Activity activity, ArrayList<String> imagePaths) {
		super(activity, imagePaths, R.layout.layout_fullscreen_image_album);
	}
}
