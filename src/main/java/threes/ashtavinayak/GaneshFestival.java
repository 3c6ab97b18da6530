/*
 * Builds an information screen from three fields: a layout, the id of a WebView in that layout,
 * and a string resource that is loaded into the WebView as HTML.
 */
package threes.ashtavinayak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

//Shows the picture and the information of the Ganesh festival. GaneshSymbolActivity shows its own
//layout and information the same way.
public class GaneshFestival extends Activity implements View.OnClickListener
{
	/**
	 * These are read only in onCreate, so a subclass constructor can reassign all three before the
	 * screen is built.
	 */
	int layout=R.layout.ganeshfestival;
	int infoview=R.id.FInfotv;
	int info=R.string.GaneshFestivalInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(layout);

		ImageView homebtn=(ImageView) findViewById(R.id.Homeiv);
		homebtn.setOnClickListener(this);

		//map button is disabled on this screen
		ImageView mapButton =(ImageView) findViewById(R.id.mapimgbtn);
		mapButton.setEnabled(false);

		// The info string is read as HTML markup, not plain text.
		WebView infotv =(WebView) findViewById(infoview);
		infotv.loadData(getString(info), "text/html", "utf-8");
	}

	@Override
	public void onClick(View view)
	{
		// Only the home image is handled here; any other view routed to this listener does
		// nothing.
		switch(view.getId())
		{
		case R.id.Homeiv:
			Intent intent = new Intent(this,AshtavinayakDarshanActivity.class);
			startActivity(intent);
			break;
		}
	}
}
