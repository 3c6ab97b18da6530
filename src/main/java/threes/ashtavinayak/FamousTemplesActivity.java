/*
 * Offers four temple buttons that each open FamousTempleSpecific at a fixed gallery page, plus a
 * home image that opens the start screen, while the map image stays disabled. Each button sends
 * its page under the Ganeshposition extra, and those numbers must match the order of the parallel
 * arrays in FamousTempleSpecific's adapter, which has exactly four entries.
 */
package threes.ashtavinayak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

//class handling button click behaviour of 4 temples and calls 
//FamousTempleSpecific.java to display image gallery of 4 temples
public class FamousTemplesActivity extends Activity implements View.OnClickListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.famoustemples);
		
		ImageView homebtn=(ImageView) findViewById(R.id.Homeiv);
		homebtn.setOnClickListener(this);
		
		//map button is disabled on this screen
		ImageView mapButton =(ImageView) findViewById(R.id.mapimgbtn);
		mapButton.setEnabled(false);
				
		//Famous temple buttons DagadusheBtn, SarasBagBtn, SiddhivinayakBtn, PuleBtn
		Button dagadushetbtn=(Button) findViewById(R.id.dagadushetbtn);
		dagadushetbtn.setOnClickListener(this);
		
		Button sarasbaugbtn=(Button) findViewById(R.id.sarasbaugbtn);
		sarasbaugbtn.setOnClickListener(this);
		
		Button siddhivinayakbtn=(Button) findViewById(R.id.siddhivinayakbtn);
		siddhivinayakbtn.setOnClickListener(this);
		
		Button pulebtn=(Button) findViewById(R.id.pulebtn);
		pulebtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) 
	{
		switch(view.getId())
		{
		
		case R.id.Homeiv:
			Intent intent = new Intent(FamousTemplesActivity.this,AshtavinayakDarshanActivity.class);
			startActivity(intent);

			break;
			
		case R.id.dagadushetbtn:

			Intent i = new Intent(FamousTemplesActivity.this,FamousTempleSpecific.class);
			// Page 0 selects the first entry of FamousTempleSpecific's arrays, the ones named for
			// Dagadushet.
			i.putExtra("Ganeshposition", 0);
			startActivity(i);
			
			break;
			
		case R.id.sarasbaugbtn:
			
			Intent j= new Intent(FamousTemplesActivity.this,FamousTempleSpecific.class);
			// Page 1 selects the Sarasbaug entries.
			j.putExtra("Ganeshposition", 1);
			startActivity(j);
			
			break;
			
		case R.id.siddhivinayakbtn:
			
			Intent k= new Intent(FamousTemplesActivity.this,FamousTempleSpecific.class);
			// Page 2 selects the Siddhivinayak entries.
			k.putExtra("Ganeshposition", 2);
			startActivity(k);
			
			break;
			
		case R.id.pulebtn:
			
			Intent l= new Intent(FamousTemplesActivity.this,FamousTempleSpecific.class);
			// Page 3 selects the last entries, named for Pule; there is no page above 3.
			l.putExtra("Ganeshposition", 3);
			startActivity(l);
			
			break;
			

		}

	}	
}
