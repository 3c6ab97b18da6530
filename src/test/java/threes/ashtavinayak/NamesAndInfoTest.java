/*
 * Robolectric tests of the names list and the two info screens. The names test idles the main
 * looper and gives the window focus before it reads rows and touches the side index. The info test
 * reads the HTML that each WebView last received, through its shadow.
 */
package threes.ashtavinayak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NamesAndInfoTest {

	/**
	 * Reads a TextView inside a visible row, so child counts from the first row shown, not from
	 * the first row in the adapter.
	 */
	static String text(ListView list, int child, int id) {
		return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
	}

	@Test
	public void namesListAndSideIndexLetter() {
		ActivityController<GaneshNamesActivity> controller = Robolectric.buildActivity(GaneshNamesActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		controller.windowFocusChanged(true);
		GaneshNamesActivity names = controller.get();
		ListView list = (ListView) names.findViewById(android.R.id.list);
		assertEquals("Akhurath", text(list, 0, R.id.text1));
		assertEquals("Rider of the mouse", text(list, 0, R.id.text2));

		// The letters A B C D E G ...: a touch on G shows the first name that starts with G
		LinearLayout sideIndex = (LinearLayout) names.findViewById(R.id.sideIndex);
		TextView letter = (TextView) sideIndex.getChildAt(5);
		assertEquals("G", letter.getText().toString());
		// One pixel below the letter's top puts the touch inside the G entry, which is the sixth
		// child of the index.
		float y = letter.getTop() + 1;
		sideIndex.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// After the jump, the list's first visible child is the first name starting with G.
		assertEquals("Gadadhara", text(list, 0, R.id.text1));
	}

	@Test
	public void festivalAndSymbolShowTheirText() {
		GaneshFestival festival = Robolectric.setupActivity(GaneshFestival.class);
		assertEquals("Ganesh Festival", ((TextView) festival.findViewById(R.id.TempleName)).getText().toString());
		String info = shadowOf((WebView) festival.findViewById(R.id.FInfotv)).getLastLoadData().data;
		// Passing the text as the message shows the whole loaded HTML when the check fails.
		assertTrue(info, info.contains("Bhadrapada"));

		GaneshSymbolActivity symbol = Robolectric.setupActivity(GaneshSymbolActivity.class);
		info = shadowOf((WebView) symbol.findViewById(R.id.wvinfosymbol)).getLastLoadData().data;
		assertTrue(info, info.contains("<b>Large head:</b> think big."));
	}
}
