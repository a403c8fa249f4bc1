/*
 * Checks that the schedule screen loads the first of the two served URLs into its snoop image, by
 * waiting until the bitmap shown is banner2.png at the 64-pixel width the test expects, not
 * logo.png.
 */
package in.fenmetra;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleActivityTest extends WebServiceCase {

	@Test
	public void showsTheFirstScheduleImage() throws Exception {
		serve("""
				{"schedule": ["http://api.example/images/banner2.png", "http://api.example/images/logo.png"]}""");
		ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
		ImageView image = (ImageView) schedule.findViewById(R.id.snoop);
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
	}
}
