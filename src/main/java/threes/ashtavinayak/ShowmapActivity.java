/*
 * Looks up the device's current position from the network location provider and hands it to the
 * Google Maps app as the start of driving directions to a temple. onCreate reads which list to use
 * from the "source" extra and which entry from the "Ganeshposition" extra, then waits for location
 * updates. The first fix stores the coordinates, builds the directions URL, starts Maps and closes
 * this screen. Updates are removed in onStop and requested again in onRestart.
 */
package threes.ashtavinayak;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class ShowmapActivity extends NetworkStatusActivity{
	 LocationManager mlocManager;
	 LocationListener mlocListener;
	 double latitude;
	 double longitude;
	 int mapposition;
	 boolean network_enabled;
	 Uri uri;
	 /**
	  * onCreate replaces this default with the "source" extra. Any other value selects the
	  * locations array.
	  */
	 String source="FamousTemples";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 	super.onCreate(savedInstanceState);
		 	mlocManager = (LocationManager)
		 	getSystemService(Context.LOCATION_SERVICE);
		 	mlocListener = new MyLocationListener();
		 	// A minimum time and distance of 0 ask for every update. Only the first one matters,
		 	// because the listener closes the activity.
		 	mlocManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, mlocListener);
			checkInternetConnectivity();
			// This only shows a warning. The activity still waits for a location.
			if(!internet_connectivity)
			 Toast.makeText (this,"You are not connected to internet...", Toast.LENGTH_SHORT).show();
			mapposition=getIntent().getIntExtra("Ganeshposition", 0);
			source=getIntent().getStringExtra("source");
			
		 	setContentView(R.layout.showmap);
	}
	@Override
	protected void onStop() {
	  mlocManager.removeUpdates(mlocListener);
      super.onStop();
	}
	@Override
	protected void onRestart() {
	  super.onRestart();
	  // Waits for a fix again when the screen is shown after onStop removed the updates.
	  mlocManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, mlocListener);
	}
	
	
	 /**
	  * Used when source is not "FamousTemples". Its eight entries cover positions 0 to 7.
	  */
	 Integer[] locations={
			R.string.MoreshwarLocation ,R.string.SiddhatekLocation ,R.string.PaliLocation ,R.string.MahadLocation ,R.string.TheurLocation ,R.string.LenyadriLocation ,R.string.OzarLocation ,R.string.MahaganapatiLocation
			};
	 /**
	  * Used for "FamousTemples". Its four entries cover positions 0 to 3.
	  */
	 int[] famousTempleslocations={R.string.Dagadushetloc,R.string.Sarasbaugloc,R.string.SiddhivinayakMumbailoc,R.string.GanapatiPuleloc};
	 /**
	  * saddr is the fix as "latitude,longitude" and daddr is the text of the chosen string
	  * resource. For example, source "FamousTemples" with position 2 routes to the third entry.
	  */
	 public void showMap(){
		
			 String newUri="";
			if(source.equals("FamousTemples")){
				newUri="http://maps.google.com/maps?&saddr="+latitude+","+longitude+"&daddr="+getString(famousTempleslocations[mapposition]);
			}
		    else{
			 newUri="http://maps.google.com/maps?&saddr="+latitude+","+longitude+"&daddr="+getString(locations[mapposition]);
			}
	        uri = Uri.parse(newUri);
	        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
	        // The explicit class name sends the intent straight to the Maps app's activity instead
	        // of letting the system choose.
	        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
	        startActivity(mapIntent);
	    }
	
	public class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location loc) {
		 latitude = loc.getLatitude();
		 longitude = loc.getLongitude(); 
		 	// Opening the map and then finishing means this screen never stays behind it.
		 	showMap();
		 	finish();
		}
  		
  		@Override
  		public void onProviderDisabled(String provider) {
  			Toast.makeText(getApplicationContext(),
  					"Network Provider Disabled", Toast.LENGTH_SHORT).show();
  		}
  		@Override
  		public void onProviderEnabled(String provider) {
  			Toast.makeText(getApplicationContext(),
  					"Network Provider Enabled",Toast.LENGTH_SHORT).show();
  		}

  		@Override
  		public void onStatusChanged(String provider, int status, Bundle extras) {

  		}
	 }//MyLocationListener
}//showmapActivity
