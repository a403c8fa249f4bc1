package in.fenmetra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import league.LeagueServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app's screens against the web service stand-in, started on the content a test gives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WebServiceCase {

	protected LeagueServer server;

	/** Starts the stand-in on this content, beside the sample images (/images/...). */
	protected LeagueServer serve(String content) throws Exception {
		File folder = new File("target/league");
		new File(folder, "images").mkdirs();
		for (File image : new File("stubs/sample/images").listFiles()) {
			Files.copy(image.toPath(), new File(folder, "images/" + image.getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		File file = new File(folder, "content.json");
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		server = LeagueServer.start(file);
		return server;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SJPL", Context.MODE_PRIVATE);
	}

	static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/** Runs the main looper's due work, animations included. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Runs the main looper until the background work that done waits for has come back. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The list (or grid) list_team once the screen has filled it. */
	static AdapterView<?> filled(Activity activity) throws InterruptedException {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.list_team);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** The row at position, as the list shows it. */
	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Taps the row at position and returns the screen it opens. */
	static Intent tap(AdapterView<?> list, int position) throws InterruptedException {
		list.performItemClick(row(list, position), position, position);
		return nextStarted((Activity) list.getContext());
	}

	static Intent nextStarted(Activity activity) throws InterruptedException {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}
}
