/*
 * Shows a swipeable gallery of four famous Ganpati temples, each page with a name, a picture and
 * HTML information, opening at the page chosen on FamousTemplesActivity. The Gallery reports each
 * selection to onItemSelected, which records it in positionmap. The map button checks the network
 * location provider and internet connectivity through inherited NetworkStatusActivity members and,
 * only when both flags are true, opens ShowmapActivity with that page and the source tag. Home
 * opens the start screen.
 */
package threes.ashtavinayak;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

//class where images(swaping) of famous temple loaded in Gallery is done
public class FamousTempleSpecific extends NetworkStatusActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener
{
	Gallery g; 
	Uri uri;
	/**
	 * Starting page read from the intent extra; also the value every getItemId call returns.
	 */
	int gposition;
	/**
	 * Page last reported by onItemSelected; it stays 0, the Java default, until a selection is
	 * reported, and it is what the map button sends.
	 */
	int positionmap;
	/**
	 * Sent with the map intent under the key source; GaneshActivity sends ashtavinayak there
	 * instead.
	 */
	String source="FamousTemples";
	int mapposition;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.famousganeshactivitygallery); //layout for gallery

		//get positon of gallery. it is sent by the temple button clicked in FamousTemplesActivity.java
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
		// setSelection runs after setAdapter because its index refers to the adapter's items;
		// FamousTemplesActivity sends 0 to 3, matching the four array entries.
		g.setAdapter(new ImageAdapter(this)); 
		g.setSelection(gposition); //set gallery at grid position id recvd
	}

	/**
	 * Serves the four pages from three parallel arrays read at one shared index, so entry 1 of
	 * each is the one named for Sarasbaug; reordering one array without the others would mix up
	 * temples.
	 */
	public class ImageAdapter extends BaseAdapter 
	{

		int[] ganeshnamesarray ={

				R.string.namedagagushet,							
				R.string.namesarasbaug,
				R.string.nameSiddhivinayakBombay,
				R.string.namePule,							


		};

		int[] ganeshimgarray = {					
				R.drawable.dagdushethganpati,
				R.drawable.sarasbagtemple1,				
				R.drawable.siddhivinayakbig,				
				R.drawable.ganpatipule				
		};


		int[] avinfo ={		

				R.string.Dagadushet,							
				R.string.Sarasbag,
				R.string.Siddhivinayak,
				R.string.GanapatiPuleInfo,					

		};

		Context mContext;
		Intent intent;

		public ImageAdapter(Context context)
		{
			mContext =context;
		}

		public int getCount()
		{
			// The count comes from the image array, so the name and info arrays must hold at least
			// as many entries or getView would index past their end.
			return ganeshimgarray.length;
		}

		public Object getItem(int position) 
		{

			return position;
		}

		public long getItemId(int position) 
		{

			// Every item reports gposition, the page the screen opened at, as its id rather than
			// its own position.
			return gposition;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			Log.i("ConvertViewPosition", ""+position);

			View v=convertView;

			if (v == null) 
			{
				v= getLayoutInflater().inflate(R.layout.famousganeshtemples, null);

				TextView tv =(TextView) v.findViewById(R.id.Name);
				tv.setText(ganeshnamesarray[position]);

				ImageView iv =(ImageView) v.findViewById(R.id.GaneshSpecific);
				
				iv.setImageResource(ganeshimgarray[position]);										

				Log.i("Ganeshposition positionmap", positionmap+"Famousconvertview*******");
				Log.i("Ganeshposition1 position", position+"Famousconvertview*******");

				WebView avinfotv =(WebView) v.findViewById(R.id.Infotv);
				avinfotv.setVerticalScrollBarEnabled(false);
				// getString resolves the resource id to its text, which the WebView renders as an
				// HTML page in UTF-8.
				avinfotv.loadData(getString(avinfo[position]), "text/html", "utf-8");
			} 

			return v;
		}		
	}



	@Override
	public void onClick(View view) 
	{
		switch(view.getId())
		{
		case R.id.Homeiv:
			Intent intent = new Intent(FamousTempleSpecific.this,AshtavinayakDarshanActivity.class);
			startActivity(intent);

			break;

		case R.id.mapimgbtn:

			// Refreshes network_location_provider_enabled, the inherited flag tested below.
			checkNetworkLocationProvider();

			//After handling the network location provider activity restart, you must check again
			if (this.network_location_provider_enabled==false) 
			{
				// Reached only when the provider was off at the first check.
				showSettingsAlert();

			}

			checkNetworkLocationProvider();

			if(this.network_location_provider_enabled)
			{						
				// Internet is checked only once the provider is on; when it is off, the final test
				// stops at the provider flag, so internet_connectivity is not read.
				checkInternetConnectivity();

				if(this.internet_connectivity==false)
				{
					Toast.makeText(
							FamousTempleSpecific.this,
							"You are not connected to internet. Please setup internet connectivity in setting and try again",
							Toast.LENGTH_LONG).show();
				}
			}


			// Both flags are needed: with the provider on and internet off, only the toast above
			// appears and nothing is started.
			if(this.network_location_provider_enabled && this.internet_connectivity)
			{
				Intent i = new Intent(FamousTempleSpecific.this,ShowmapActivity.class);
				// Sends the page last selected in the gallery, not the one the screen opened at:
				// opening at 2 and moving to the next page sends 3.
				i.putExtra("Ganeshposition", positionmap);
				Log.i("GaneshPositionintent", positionmap+"Famous**********");
				i.putExtra("source", source);

				startActivity(i);
			}

			break;

		}


	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v,
			int position, long id) 
	{
		// Called by the Gallery as the centred page changes, keeping the map button's target in
		// step with the visible temple.
		positionmap=position;
		Log.v("Selected",""+position);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{

	}

}
