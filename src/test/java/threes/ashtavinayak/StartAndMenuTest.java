/*
 * Robolectric tests of navigation. Each test taps a view and then checks the class named by the
 * next intent the activity started, read through its shadow. They cover the start screen's
 * background tap and start image, the six menu buttons, and the home image on every inner screen.
 */
package threes.ashtavinayak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import threes.chaturthi.ChaturthiActivity;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

	static Intent next(Activity activity) {
		// Returns and removes the oldest started intent not read yet, or null if there is none, so
		// each check sees only the tap just before it.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void backgroundTapRotatesAndHintsStartImageOpensMenu() {
		AshtavinayakDarshanActivity start = Robolectric.setupActivity(AshtavinayakDarshanActivity.class);
		ImageView startbtn = (ImageView) start.findViewById(R.id.startbtn);

		start.findViewById(R.id.mainlayout).performClick();
		assertNotNull(startbtn.getAnimation());
		assertEquals("Click on mouse to begin", ShadowToast.getTextOfLatestToast());
		// A background tap only animates the start image and shows a hint; it starts no screen.
		assertEquals(null, next(start));

		startbtn.performClick();
		assertEquals(WelcomeActivity.class.getName(), next(start).getComponent().getClassName());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		WelcomeActivity menu = Robolectric.setupActivity(WelcomeActivity.class);
		int[] buttons = { R.id.avbtn, R.id.ganeshnamesbtn, R.id.ganeshtemplesbtn, R.id.chaturthibtn, R.id.ganeshfestivalbtn, R.id.ganeshvandanabtn1 };
		Class<?>[] screens = { AshtavinayakActivity.class, GaneshNamesActivity.class, FamousTemplesActivity.class,
				ChaturthiActivity.class, GaneshFestival.class, GaneshSymbolActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), next(menu).getComponent().getClassName());
		}
	}

	@Test
	public void homeLeadsToStartScreen() {
		// One intent serves every screen in the loop; position 0 is the first temple for the
		// screens that read Ganeshposition.
		Intent atFirstTemple = new Intent().putExtra("Ganeshposition", 0);
		Class<?>[] screens = { AshtavinayakActivity.class, GaneshActivity.class, FamousTemplesActivity.class, FamousTempleSpecific.class,
				GaneshNamesActivity.class, ChaturthiActivity.class, GaneshFestival.class, GaneshSymbolActivity.class };
		for (Class<?> screen : screens) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), atFirstTemple).setup().get();
			activity.findViewById(R.id.Homeiv).performClick();
			// The screen name is the failure message, so a failure tells which screen's home image
			// went wrong.
			assertEquals(screen.getName(), AshtavinayakDarshanActivity.class.getName(), next(activity).getComponent().getClassName());
		}
	}
}
