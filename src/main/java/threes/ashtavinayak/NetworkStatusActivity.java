/*
 * Gives subclasses two checks and a dialog. One check records whether the network location
 * provider is enabled, the other whether an active, connected network exists, each in its own
 * field. The dialog offers the location source settings. Each check must be called before its
 * field is read, because the fields start false and keep only the last result.
 */
package threes.ashtavinayak;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

//Base of the screens that lead to directions: checks the network location provider and the internet connection
public class NetworkStatusActivity extends Activity
{
	boolean network_location_provider_enabled;
	boolean internet_connectivity;

	public void checkNetworkLocationProvider()
	{
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		network_location_provider_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public void checkInternetConnectivity()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network counts as disconnected, so a device with no network gives false
		// instead of throwing.
		internet_connectivity = networkInfo != null && networkInfo.isConnected();
	}

	//offers the location source settings; the caller checks the provider again afterwards
	public void showSettingsAlert()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Location settings");
		alertDialog.setMessage("Network location provider is not enabled. Do you want to go to the settings?");

		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});

		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancel only closes the dialog and leaves network_location_provider_enabled as it
				// was.
				dialog.cancel();
			}
		});

		alertDialog.show();
	}
}
