/*
 * Robolectric tests of the chaturthi list and its reminder images. open() builds the activity and
 * stores its controller, screen and list in fields that the helpers share, so each test calls it
 * first. row() and remind() address a row by its adapter position and convert it to a child of the
 * rows on screen. assertReminder checks the calendar edit intent that a reminder image starts.
 */
package threes.chaturthi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import threes.ashtavinayak.R;

@RunWith(RobolectricTestRunner.class)
public class ChaturthiActivityTest {

	ActivityController<ChaturthiActivity> controller;
	ChaturthiActivity screen;
	ListView list;

	void open() {
		controller = Robolectric.buildActivity(ChaturthiActivity.class).setup();
		screen = controller.get();
		list = (ListView) screen.findViewById(R.id.chaturthilistView1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	String row(int position) {
		// Only rows on screen are children, so the position is offset by the first visible one,
		// and a row scrolled out of view cannot be read.
		return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.chaturthirowTextView)).getText().toString();
	}

	// Taps the calendar image of a row on the screen and returns what it started
	Intent remind(int position) {
		// The calendar image's view id equals the row's position, so the id looked up is the
		// position itself.
		list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(position).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	static void assertReminder(Intent event, String title, int year, int month, int day) {
		assertEquals(Intent.ACTION_EDIT, event.getAction());
		assertEquals("vnd.android.cursor.item/event", event.getType());
		assertEquals(title, event.getStringExtra("title"));
		Calendar begin = Calendar.getInstance();
		begin.setTimeInMillis(event.getLongExtra("beginTime", 0));
		// Compares year, one-based month, day and time as one string, so a failure shows every
		// field; the event must begin at 8:00.
		assertEquals(year + "-" + month + "-" + day + " 8:0", begin.get(Calendar.YEAR) + "-" + (begin.get(Calendar.MONTH) + 1) + "-"
				+ begin.get(Calendar.DAY_OF_MONTH) + " " + begin.get(Calendar.HOUR_OF_DAY) + ":" + begin.get(Calendar.MINUTE));
		// The event must last exactly five minutes.
		assertEquals(5 * 60 * 1000, event.getLongExtra("endTime", 0) - event.getLongExtra("beginTime", 0));
	}

	@Test
	public void listsOneRowPerDay() {
		open();
		assertEquals(12, list.getAdapter().getCount());
		// Row text is a leading space, then name, date and moonrise time joined by " | ".
		assertEquals(" Sankashti | 25/01/2027 | 21:28", row(0));
		assertEquals(" Angarki | 23/02/2027 | 21:04", row(1));
	}

	@Test
	public void imageSetsReminderForTheDayBefore() {
		open();
		// Angarki on 23/02/2027 gives a reminder on 22/02/2027, the day before.
		assertReminder(remind(1), "Tomorrow is Angarki Chaturthi", 2027, 2, 22);
		// Back from the calendar editor, the list still sets reminders
		controller.pause().stop().restart().resume();
		assertReminder(remind(0), "Tomorrow is Sankashti Chaturthi", 2027, 1, 24);
	}

	@Test
	public void scrolledRowsKeepTheirOwnDay() {
		open();
		list.setSelection(11);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(" Sankashti | 16/12/2027 | 20:56", row(11));
		assertEquals(" Sankashti | 17/11/2027 | 20:59", row(10));
		assertReminder(remind(10), "Tomorrow is Sankashti Chaturthi", 2027, 11, 16);
	}

	@Test
	public void dateNotDayMonthYearShowsError() {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// Getting the database builds and fills the table first, so row 1 exists to change before
		// the activity reads it; a date with dashes is not in day/month/year form.
		db.getWritableDatabase().execSQL("UPDATE Chaturthi SET ChaturthiDate = ? WHERE _id = 1", new Object[] { "25-01-2027" });
		db.close();
		open();
		assertNull(remind(0));
		assertEquals("Unable to set event", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
