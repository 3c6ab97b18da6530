/*
 * Robolectric tests of the temple grid, the famous temples buttons, the temple galleries and the
 * map button. Helpers open a screen with a given intent and idle the main looper, read the name on
 * a gallery's selected item, set the location provider and network state, press the map image, and
 * drag a gallery without changing its temple. The map tests chain these steps: set the online
 * state, open a gallery, nudge it, press map, then feed a location to ShowmapActivity and check
 * the maps intent it starts.
 */
package threes.ashtavinayak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemplesTest {

	static <T extends Activity> T open(Class<T> screen, Intent sent) {
		T activity = Robolectric.buildActivity(screen, sent).setup().get();
		// Idling after setup runs posted work, so the grid or gallery has laid out its children
		// before the test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String shownName(Activity gallery) {
		Gallery g = (Gallery) gallery.findViewById(R.id.ganeshgv);
		// Reads the selected item rather than a child index, because a gallery's visible children
		// shift as it scrolls.
		return ((TextView) g.getSelectedView().findViewById(R.id.Name)).getText().toString();
	}

	@Test
	public void gridTileOpensGalleryAtMappedPosition() {
		AshtavinayakActivity grid = open(AshtavinayakActivity.class, null);
		GridView gv = (GridView) grid.findViewById(R.id.ashtavinayakgv);
		// There are nine tiles; the centre one, at index 4, opens nothing, as the end of this test
		// checks.
		assertEquals(9, gv.getChildCount());
		assertEquals("Girijadmaj", ((TextView) gv.getChildAt(6).findViewById(R.id.ganeshname)).getText().toString());
		// A cell handed back for another position shows that position's temple
		View cell = gv.getAdapter().getView(1, gv.getChildAt(0), gv);
		assertEquals("Siddhivinayak", ((TextView) cell.findViewById(R.id.ganeshname)).getText().toString());

		gv.performItemClick(gv.getChildAt(6), 6, 6);
		Intent sent = shadowOf(grid).getNextStartedActivity();
		// Tile 6 sends position 5, so the temple position is not the tile index, and the gallery
		// must open at 5 to show this tile's temple.
		assertEquals(5, sent.getIntExtra("Ganeshposition", -1));

		GaneshActivity gallery = open(GaneshActivity.class, sent);
		assertEquals("Girijatmaj", shownName(gallery));
		WebView infotv = (WebView) ((Gallery) gallery.findViewById(R.id.ganeshgv)).getSelectedView().findViewById(R.id.Infotv);
		String info = shadowOf(infotv).getLastLoadData().data;
		assertTrue(info, info.contains("<b>Girijatmaj</b>, Lenyadri"));

		// The centre tile opens nothing
		gv.performItemClick(gv.getChildAt(4), 4, 4);
		assertNull(shadowOf(grid).getNextStartedActivity());
	}

	@Test
	public void famousTempleButtonsOpenTheirGallery() {
		FamousTemplesActivity famous = open(FamousTemplesActivity.class, null);
		int[] buttons = { R.id.dagadushetbtn, R.id.sarasbaugbtn, R.id.siddhivinayakbtn, R.id.pulebtn };
		String[] names = { "Dagadusheth Ganpati", "Sarasbaug Ganpati", "Siddhivinayak, Mumbai", "Ganpatipule" };
		for (int i = 0; i < buttons.length; i++) {
			famous.findViewById(buttons[i]).performClick();
			Intent sent = shadowOf(famous).getNextStartedActivity();
			assertEquals(FamousTempleSpecific.class.getName(), sent.getComponent().getClassName());
			// Each famous button sends its own index as Ganeshposition, from 0 to 3.
			assertEquals(i, sent.getIntExtra("Ganeshposition", -1));
			assertEquals(names[i], shownName(open(FamousTempleSpecific.class, sent)));
		}
	}

	// Robolectric's location provider starts off and its network disconnected
	static void setOnline(boolean provider, boolean internet) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, provider);
		// A null active network makes checkInternetConnectivity see no connection; a connected
		// WiFi NetworkInfo makes it see one.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(internet
				? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
	}

	static Intent mapFrom(Activity gallery) {
		gallery.findViewById(R.id.mapimgbtn).performClick();
		// Returns null when the screen refused to start a map, which the refusal test expects.
		return shadowOf(gallery).getNextStartedActivity();
	}

	// Drags the gallery a little, above its items, and lets it spring back to the same temple
	static <T extends Activity> T nudged(T gallery) {
		Gallery g = (Gallery) gallery.findViewById(R.id.ganeshgv);
		// Five moves of 8 pixels at 100 ms spacing drag 40 pixels to the left in all, and the up
		// comes 2 seconds after the down, which keeps the drag slow.
		long t = SystemClock.uptimeMillis();
		int x = g.getWidth() / 2, y = 10;
		g.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int k = 1; k <= 5; k++) {
			g.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * k, MotionEvent.ACTION_MOVE, x - 8 * k, y, 0));
		}
		g.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x - 40, y, 0));
		// The spring back posts itself until the clock passes its end
		for (int k = 0; k < 60; k++) {
			// Each pass runs one posted step and then moves the clock 20 ms, so 60 passes cover
			// 1.2 seconds of animation.
			shadowOf(Looper.getMainLooper()).runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
		}
		return gallery;
	}

	@Test
	public void mapButtonSendsFixAndTempleToMaps() {
		// The map image starts ShowmapActivity only when both the provider and a connection are
		// present.
		setOnline(true, true);
		Intent toFamous = new Intent().putExtra("Ganeshposition", 1);
		Intent toAshtavinayak = new Intent().putExtra("Ganeshposition", 5);
		String[][] cases = {
				{ "FamousTemples", "Sarasbaug Ganpati Temple, Pune" },
				{ "ashtavinayak", "Girijatmaj Temple, Lenyadri, Junnar, Maharashtra" } };
		// Each gallery is nudged before the map press, so the address checked below must belong to
		// the temple that is still selected after a drag.
		Intent[] sent = { mapFrom(nudged(open(FamousTempleSpecific.class, toFamous))), mapFrom(nudged(open(GaneshActivity.class, toAshtavinayak))) };
		for (int i = 0; i < 2; i++) {
			assertEquals(ShowmapActivity.class.getName(), sent[i].getComponent().getClassName());
			// The source extra names the screen the request came from, either FamousTemples or
			// ashtavinayak.
			assertEquals(cases[i][0], sent[i].getStringExtra("source"));

			ActivityController<ShowmapActivity> screen = Robolectric.buildActivity(ShowmapActivity.class, sent[i]).setup();
			if (i == 1) {
				// Left and shown again before the fix comes
				screen.pause().stop().restart().resume();
			}
			ShowmapActivity showmap = screen.get();
			Location fix = new Location(LocationManager.NETWORK_PROVIDER);
			fix.setLatitude(18.52);
			fix.setLongitude(73.85);
			// The location arrives only after setup, and in the second case after the restart, so
			// ShowmapActivity must still be listening at that point.
			shadowOf((LocationManager) showmap.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			shadowOf(Looper.getMainLooper()).idle();

			Intent maps = shadowOf(showmap).getNextStartedActivity();
			assertEquals("com.google.android.maps.MapsActivity", maps.getComponent().getClassName());
			// The location becomes saddr as latitude,longitude, and the temple's address becomes
			// daddr.
			assertEquals("http://maps.google.com/maps?&saddr=18.52,73.85&daddr=" + cases[i][1], maps.getData().toString());
			// After handing off to maps, the screen finishes itself.
			assertTrue(showmap.isFinishing());
		}
	}

	@Test
	public void mapButtonRefusesWithoutProviderOrInternet() {
		Intent sent = new Intent().putExtra("Ganeshposition", 0);
		setOnline(false, true);
		// With the provider off, no intent starts and the settings dialog shows instead.
		assertNull(mapFrom(open(GaneshActivity.class, sent)));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		setOnline(true, false);
		// With the provider on but no network, no intent starts and a toast says why.
		assertNull(mapFrom(open(FamousTempleSpecific.class, sent)));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You are not connected to internet"));
	}
}
