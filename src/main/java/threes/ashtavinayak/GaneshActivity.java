/*
 * Shows a swipeable gallery of the eight Ashtavinayak temples, each page with a name, a picture
 * and HTML information, opened at the page chosen in AshtavinayakActivity's grid. That grid has
 * nine tiles and sends 0 to 7, skipping its centre tile, so grid tile 5, Chintamani, arrives as 4
 * and selects the fifth entry of each array here. Selections reported by the Gallery are stored in
 * positionmap, and the map button opens ShowmapActivity with that page and the source ashtavinayak
 * once the inherited network location and internet checks both pass.
 */
package threes.ashtavinayak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

//class where images(swaping) of ganpati is done
public class GaneshActivity extends NetworkStatusActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener
{
	Gallery g; 
	/**
	 * Page to open at, 0 to 7; also the id that every item reports.
	 */
	int gposition;
	/**
	 * Gallery page last reported by onItemSelected, 0 until then; this is what the map screen
	 * receives.
	 */
	int positionmap;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ganeshactivitygallery); //layout for gallery

		//get positon of gallery. it is sent by the grid item clicked in AshtavinayakActivity.java
		gposition=this.getIntent().getExtras().getInt("Ganeshposition");

		//home button
		ImageView homebtn=(ImageView) findViewById(R.id.Homeiv);
		homebtn.setOnClickListener(this);

		//map button
		ImageView mapButton =(ImageView) findViewById(R.id.mapimgbtn);
		mapButton.setOnClickListener(this);

		//rearrange gallery depending on position selected
		g=(Gallery) findViewById(R.id.ganeshgv);
		g.setOnItemSelectedListener(this);		
		// The adapter must be set before setSelection, whose index refers to its items.
		g.setAdapter(new ImageAdapter(this)); 
		g.setSelection(gposition); //set gallery at grid position id recvd
	}

	/**
	 * Serves eight pages from three parallel arrays read at the same index; keeping their orders
	 * aligned is what makes one page's name, image and text describe one temple.
	 */
	public class ImageAdapter extends BaseAdapter 
	{

		int[] ganeshnamesarray ={

				R.string.nameMayureshwar,							
				R.string.nameSidhivinayak,
				R.string.namePali,
				R.string.nameMahad,							
				R.string.nameTheur,
				R.string.nameLenyadri,
				R.string.nameOzhar,
				R.string.nameRanjangaon,							
		};

		int[] ganeshimgarray = {					
				R.drawable.moreshwar1,
				R.drawable.sidhatek1,
				R.drawable.pali1,
				R.drawable.mahad1,
				R.drawable.theur1,
				R.drawable.lenyadri1,
				R.drawable.ozhar1,
				R.drawable.ranjangaon1,
		};


		int[] avinfo ={
				R.string.MayureshwarInfo1,
				R.string.Siddhivinayakinfo1,
				R.string.Ballaleshwarinfo1,
				R.string.VaradVinayakinfo1,
				R.string.Chintamaniinfo1,
				R.string.Girijadmajinfo1,
				R.string.Vighneshwarinfo1,
				R.string.Mahaganapatiinfo1,

		};

		Context mContext;
		Intent intent;

		public ImageAdapter(Context context)
		{
			mContext =context;
		}

		public int getCount()
		{
			// The image array's length sets the count, so the other two arrays need at least eight
			// entries each.
			return ganeshimgarray.length;
		}

		public Object getItem(int position) 
		{

			return position;
		}

		public long getItemId(int position) 
		{

			// Returns gposition for every item instead of the item's own position.
			return gposition;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			Log.i("ConvertViewPosition", ""+position);

			View v=convertView;

			if (v == null) 
			{
				// A new view is inflated from the ganesh layout and filled from the three arrays
				// at this position.
				v= getLayoutInflater().inflate(R.layout.ganesh, null);

				TextView tv =(TextView) v.findViewById(R.id.Name);
				tv.setText(ganeshnamesarray[position]);

				ImageView iv =(ImageView) v.findViewById(R.id.GaneshSpecific);		
				iv.setImageResource(ganeshimgarray[position]);					

				WebView avinfotv =(WebView) v.findViewById(R.id.Infotv);
				avinfotv.setVerticalScrollBarEnabled(false);
				// getString turns the resource id into its HTML text, which the WebView renders
				// with the given MIME type and UTF-8 encoding.
				avinfotv.loadData(getString(avinfo[position]), "text/html", "utf-8");
			} 

			return v;
		}		

		public static final int ACTIVITY_CREATE=10;
	}



	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.Homeiv:
			Intent intent = new Intent(GaneshActivity.this,AshtavinayakDarshanActivity.class);
			startActivity(intent);
			break;

		case R.id.mapimgbtn:

			// Sets the inherited network_location_provider_enabled flag read below.
			checkNetworkLocationProvider();

			//After handling the network location provider activity restart, you must check again
			if (this.network_location_provider_enabled==false) 
			{
				showSettingsAlert();

			}

			checkNetworkLocationProvider();

			if(this.network_location_provider_enabled)
			{						
				// Checked only when the provider is on; otherwise the && test below stops at the
				// provider flag and the internet flag is not read.
				checkInternetConnectivity();

				if(this.internet_connectivity==false)
				{
					Toast.makeText(
							GaneshActivity.this,
							"You are not connected to internet. Please setup internet connectivity in setting and try again",
							Toast.LENGTH_LONG).show();
				}
			}


			// The map opens only when both flags are true; a disabled provider ends with the
			// settings alert, missing internet with the toast.
			if(this.network_location_provider_enabled && this.internet_connectivity)
			{
				Intent i = new Intent(GaneshActivity.this,ShowmapActivity.class);

				// Sends the page currently selected: opening at 4 and moving to the next page
				// sends 5.
				i.putExtra("Ganeshposition", positionmap);
				Log.i("Ganeshposition", positionmap+"AV*******");
				// Sent as the source extra alongside the page index; FamousTempleSpecific sends
				// FamousTemples here.
				i.putExtra("source", "ashtavinayak");

				startActivity(i);
			}

			break;

		}      

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v,
			int position, long id) 
	{
		// Updates on every selection change, so the map button follows the page on screen.
		positionmap=position;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{

	}
}
