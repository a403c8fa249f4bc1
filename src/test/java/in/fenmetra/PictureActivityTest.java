/*
 * Checks the album grid and the album pager. The LeagueServer serves two albums, and the grid
 * shows both and loads the first cover. Tapping the first album opens PictureDetailActivity, which
 * requests that album's images by its al_id and pages through them under a position caption.
 */
package in.fenmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PictureActivityTest extends WebServiceCase {

	@Test
	public void gridOfAlbumsAndATapPagesThroughThatAlbum() throws Exception {
		serve("""
				{"albums": [
				  {"al_id": "4", "al_name": "Opening day", "al_image": "http://api.gallery.example/images/logo.png",
				   "images": ["http://api.gallery.example/images/banner1.png", "http://api.gallery.example/images/banner2.png"]},
				  {"al_id": "6", "al_name": "Final", "al_image": "", "images": ["http://api.gallery.example/images/logo.png"]}]}""");
		PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class).setup().get();
		AdapterView<?> grid = filled(pictures);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Opening day", text(row(grid, 0), R.id.txt_title));
		ImageView cover = (ImageView) row(grid, 0).findViewById(R.id.img_album);
		// The cover loads in the background, so this polls the main looper until logo.png is shown
		// at the 40-pixel width the test expects of it.
		waitFor(() -> ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 40);

		PictureDetailActivity album = Robolectric.buildActivity(PictureDetailActivity.class, tap(grid, 0))
				.setup().get();
		ViewPager pager = (ViewPager) album.findViewById(R.id.pager);
		waitFor(() -> pager.getAdapter() != null);
		// The query carries album_id=4, the al_id of the tapped album, which shows that the detail
		// fetches by that id.
		assertTrue(server.requests().contains("/11gpl/webservice/gallery.php?album_id=4"));
		assertEquals(2, pager.getAdapter().getCount());
		// The caption counts from one, so page index 0 of 2 reads "1 of 2" and index 1 reads "2 of
		// 2".
		assertEquals("1 of 2", text(album, R.id.txt_pos));
		pager.setCurrentItem(1);
		assertEquals("2 of 2", text(album, R.id.txt_pos));
		album.findViewById(R.id.img_back).performClick();
		assertTrue(album.isFinishing());
	}
}
