/*
 * Lists Ganpati names with their meanings and adds a side strip of initial letters that moves the
 * list when touched or dragged. onCreate loads the names and meanings, sorts ganeshnamesall and
 * fills a static row list for a SimpleAdapter. onWindowFocusChanged, once the strip has a height,
 * builds the letter index from the sorted names and adds one TextView per shown letter. Touches on
 * the strip and scrolls seen by the activity's GestureDetector both update the static sideIndexX
 * and sideIndexY, which displayListItem converts into a list position.
 */
package threes.ashtavinayak;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

//This class uses SimpleAdapter to show all names of ganpati from string array resources along with the meaning of each name in the list view, with an alphabetical side index
public class GaneshNamesActivity extends ListActivity implements View.OnClickListener
{
	String[] ganeshnames;
	String[] namesMeanings;
	private GestureDetector mGestureDetector;
	/**
	 * Static, so the last touch point is shared by every instance; onScroll shifts it by each drag
	 * distance.
	 */
	private static float sideIndexX;
	private static float sideIndexY;
	private int indexListSize;
	/**
	 * Strip height in pixels, read in onWindowFocusChanged; 0 until then.
	 */
	private int sideIndexHeight;
	/**
	 * Entries of {letter, first position, last position} from createIndex; null until focus
	 * arrives, which displayListItem checks before use.
	 */
	private ArrayList<Object[]> indexList = null;
	String[] ganeshnamesall = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ganeshnames);

		Resources r = getApplicationContext().getResources();
		ganeshnamesall = r.getStringArray(R.array.GaneshNamesArray);


		ImageView homebtn = (ImageView) findViewById(R.id.Homeiv);
		homebtn.setOnClickListener(this);

		ImageView mapButton = (ImageView) findViewById(R.id.mapimgbtn);
		mapButton.setEnabled(false);


		// Sorting makes names with the same first letter adjacent, which createIndex needs to give
		// each letter one range.
		Arrays.sort(ganeshnamesall);

		try
		{
			ganeshnames = getResources().getStringArray(R.array.GaneshNamesArray);
			namesMeanings = getResources().getStringArray(R.array.NamesMeanings);

			// Rows set only the "name" and "meaning" keys.
			SimpleAdapter adapter = new SimpleAdapter(this, list,R.layout.custom_row, new
					String[] { "name", "meaning", "color" }, new int[] {R.id.text1, R.id.text2, R.id.text3 });
			// Fills the static list the adapter was constructed with, before setListAdapter shows
			// it.
			populateList(); 

			setListAdapter(adapter);

			mGestureDetector = new GestureDetector(this, new
					SideIndexGestureListener());

		}catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

	static final ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String,
			String>>();

	private void populateList() 
	{
		//list is static, so entries from an earlier instance must not be repeated
		list.clear();
		// Meanings are read at the same index as names, so NamesMeanings must be at least as long
		// as GaneshNamesArray; otherwise the exception ends in onCreate's catch.
		for(int i=0; i<ganeshnames.length;i++)
		{
			HashMap<String, String> temp = new HashMap<String, String>();
			temp.put("name",ganeshnames[i]);
			temp.put("meaning",namesMeanings[i]);
			list.add(temp);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touches that no child view consumes reach here and are handed to the gesture detector.
		return mGestureDetector.onTouchEvent(event);
	}

	class SideIndexGestureListener extends
	GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float
				distanceX, float distanceY)
		{

			// GestureDetector gives distance as previous minus current point, so subtracting moves
			// the stored point along with the finger.
			sideIndexX = sideIndexX - distanceX;
			sideIndexY = sideIndexY - distanceY;

			// Points dragged to negative coordinates are ignored.
			if (sideIndexX >= 0 && sideIndexY >= 0) 
			{
				displayListItem();
			}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	}

	//builds entries of {letter, first position, last position} for each starting letter of the sorted names
	private ArrayList<Object[]> createIndex(String[] strArr) 
	{

		// For sorted {Amar, Anand, Bal} the loop adds a placeholder {-1, -1} entry at j = 0 and
		// {A, 0, 1} at j = 2, the tail adds {B, 2, 2}, and removing the placeholder leaves {A, 0,
		// 1} and {B, 2, 2}.
		ArrayList<Object[]> tmpIndexList = new ArrayList<Object[]>();
		Object[] tmpIndexItem = null;

		int tmpPos = 0;
		String tmpLetter = "";
		String currentLetter = "";

		for (int j = 0; j < strArr.length; j++)
		{
			// Every name must be non-empty, or substring(0, 1) throws.
			currentLetter = strArr[j].substring(0, 1);

			if (!currentLetter.equals(tmpLetter)) 
			{

				tmpIndexItem = new Object[3];
				tmpIndexItem[0] = tmpLetter;
				// tmpPos was set to j + 1 when this letter began, so tmpPos - 1 is its first
				// position.
				tmpIndexItem[1] = tmpPos - 1;
				// j - 1 is the last name of the letter that has just ended.
				tmpIndexItem[2] = j - 1;

				tmpLetter = currentLetter;
				tmpPos = j + 1;

				tmpIndexList.add(tmpIndexItem);
			}
		}

		tmpIndexItem = new Object[3];
		tmpIndexItem[0] = tmpLetter;
		tmpIndexItem[1] = tmpPos - 1;
		// Closes the range of the final letter, which no later change of letter would close.
		tmpIndexItem[2] = strArr.length - 1;
		tmpIndexList.add(tmpIndexItem);

		if (tmpIndexList != null && tmpIndexList.size() > 0) 
		{
			// Drops the placeholder made by the first name; with an empty array only the
			// placeholder exists, so the result is empty.
			tmpIndexList.remove(0);
		}

		return tmpIndexList;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);

		try

		{

			LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);

			// Read here, when the window gains focus and the strip has normally been laid out; in
			// onCreate the height would still be 0.
			sideIndexHeight = sideIndex.getHeight();

			// Cleared first because focus can be gained more than once and the letters are added
			// again each time.
			sideIndex.removeAllViews();
			indexList = createIndex(ganeshnamesall);

			indexListSize = indexList.size();

			int indexMaxSize = 26;
			int tmpIndexListSize = indexListSize;

			// Halves until at most 26 labels remain: 30 entries become 15.
			while (tmpIndexListSize > indexMaxSize) 
			{
				tmpIndexListSize = tmpIndexListSize / 2;
			}

			// Integer division happens before the double conversion: 30 / 15 gives a step of 2,
			// showing labels for entries 1, 3, up to 29; with 26 or fewer entries the step is 1
			// and every letter is shown.
			double delta = indexListSize / tmpIndexListSize;

			for (double i = 1; i <= indexListSize; i = i + delta) 
			{
				String tmpLetter = indexList.get((int) i - 1)[0].toString();

				TextView tmpTV = new TextView(this);

				tmpTV.setText(tmpLetter);

				tmpTV.setGravity(Gravity.CENTER);

				tmpTV.setTextSize(20);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

				tmpTV.setLayoutParams(params);

				sideIndex.addView(tmpTV);

			}

			sideIndex.setOnTouchListener(new View.OnTouchListener() 
			{

				public boolean onTouch(View v, MotionEvent event) 
				{
					sideIndexX = event.getX();
					sideIndexY = event.getY();
					displayListItem();
					// Returning false leaves the event unconsumed, so it can pass on to the
					// activity's onTouchEvent, whose scroll callbacks then move the point set
					// here.
					return false;
				}
			});

		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

	//maps the touched height on the side index to a position in the list
	public void displayListItem() 
	{
		// Divides by all index entries, not by the labels shown, so each entry gets an equal share
		// of the height: 600 px over 20 entries gives 30 px.
		double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;
		int itemPosition = (int) (sideIndexY / pixelPerIndexItem);
		// Top pixel of the touched entry's share: y = 95 gives itemPosition 3 and minPosition 90.
		int minPosition = (int) (itemPosition * pixelPerIndexItem);

		//touches dragged beyond the side index have no index entry
		if (indexList == null || itemPosition < 0 || itemPosition >= indexList.size())
		{
			return;
		}

		Object[] indexItem = indexList.get(itemPosition);
		int indexMin = Integer.parseInt(indexItem[1].toString());
		int indexDelta = Integer.parseInt(indexItem[2].toString()) - indexMin;
		// A letter with one name has a delta of 0, raised to 1 so the division below stays finite.
		indexDelta = Math.max(1, indexDelta);

		double pixelPerSubitem = pixelPerIndexItem / indexDelta;
		// Spreads the letter's names over its share: for entry {D, 10, 14}, 30 / 4 = 7.5 px per
		// name, and y = 95 lies 5 px in, giving 10 + 0.67, truncated to 10.
		int subitemPosition = (int) (indexMin + (sideIndexY - minPosition) / pixelPerSubitem);

		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.requestFocusFromTouch();
		listView.setSelection(subitemPosition);
	}

	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.Homeiv:
			Intent intent = new Intent(GaneshNamesActivity.this,AshtavinayakDarshanActivity.class);
			startActivity(intent);

			break;
		}      

	}

}
