package threes.ashtavinayak;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

//This is main activity. shows grid view of ganpati images along with their names
//Depending on the grid position clicked, it sends the user to GaneshActivity (layout ganeshactivitygallery.xml)
public class AshtavinayakActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener
{

	GridView grid_main; //grid view object with ganpati images

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ashtavinayak);

		grid_main = (GridView) findViewById(R.id.ashtavinayakgv); //gridview object of ganpati images
		grid_main.setAdapter(new ImageAdapter(this));
		grid_main.setOnItemClickListener(AshtavinayakActivity.this);

		//home button
		ImageView homebtn=(ImageView) findViewById(R.id.Homeiv);
		homebtn.setOnClickListener(this);

		ImageView mapButton =(ImageView) findViewById(R.id.mapimgbtn);
		// The map button is shown but not usable on the grid screen.
		mapButton.setEnabled(false);			
	}

	public class ImageAdapter extends BaseAdapter
	{
		Context mContext;
		/**
		 * The nine images line up index by index with ganeshnames in getView. Index 4 is the
		 * centre tile, which onItemClick does not open, so adding or reordering entries also means
		 * changing the offset there.
		 */
		private Integer[] mimageIds={
				R.drawable.avmayureshwar,				
				R.drawable.avsiddhivinayak,
				R.drawable.avballaleshwar,
				R.drawable.avvaradvinayak,
				R.drawable.dagadushet,				
				R.drawable.avchintamani,
				R.drawable.avgirijatmaj,
				R.drawable.avvighneshwar,
				R.drawable.avmahaganapati,
		};

		public ImageAdapter(Context context)
		{
			mContext =context;
		}

		public int getCount() 
		{
			return mimageIds.length;
		}

		//creates view from xml layout as per model
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			String[] ganeshnames = {"Mayureshwar",
					"Siddhivinayak",
					"Ballaleshwar",
					"VaradVinayak",
					"||Shree||",					
					"Chintamani",
					"Girijadmaj",
					"Vighneshwar",
					"Mahaganapati"
			};	

			View v=convertView;
			//convert view with icon layout
			if (v == null) 
			{
				v= getLayoutInflater().inflate(R.layout.icon, null);	 
			}
			// Recycled cells are bound again, so each shows the temple of its position.
			TextView tv =(TextView) v.findViewById(R.id.ganeshname);
			tv.setText(ganeshnames[position]);

			ImageView iv =(ImageView) v.findViewById(R.id.ganeshimg);
			iv.setImageResource(mimageIds[position]);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

			return v;
		}

		public Object getItem(int position) 
		{
			return position;
		}

		public long getItemId(int position) {

			return position;
		}

		public static final int ACTIVITY_CREATE=10;
	}


	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		//a clicked ganpati is opened in GaneshActivity.java
		if(position !=4)  //position 4 is the centre tile and opens nothing; later positions shift down by one
		{					
			Intent i = new Intent(AshtavinayakActivity.this,GaneshActivity.class);
			// GaneshActivity's gallery has eight temples and no centre tile, so grid positions 5
			// to 8 become 4 to 7. For example, tapping position 6 (Girijadmaj) sends 5.
			i.putExtra("Ganeshposition", position>4?position-1:position);

			startActivity(i);
		}
	}

	@Override
	public void onClick(View view) 
	{
		switch(view.getId())
		{
		case R.id.Homeiv:
			// Home always leads back to the start screen.
			Intent intent = new Intent(AshtavinayakActivity.this,AshtavinayakDarshanActivity.class);
			startActivity(intent);

			break;

		}     
	}
}
