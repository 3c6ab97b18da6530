/*
 * Shows the home screen and opens one feature screen for each of its six buttons. All buttons
 * share this activity as their click listener, and onClick picks the screen to start from the
 * clicked view's id.
 */
package threes.ashtavinayak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import threes.chaturthi.ChaturthiActivity;

public class WelcomeActivity extends Activity implements View.OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		Button avbtn=(Button) findViewById(R.id.avbtn);
		avbtn.setOnClickListener(this);
	
		Button ganeshnamesbtn=(Button) findViewById(R.id.ganeshnamesbtn);
		ganeshnamesbtn.setOnClickListener(this);
		
		Button ganeshtemplesbtn=(Button) findViewById(R.id.ganeshtemplesbtn);
		ganeshtemplesbtn.setOnClickListener(this);
		
		Button chaturthibtn=(Button) findViewById(R.id.chaturthibtn);
		chaturthibtn.setOnClickListener(this);
		
		Button ganeshfestivalbtn=(Button) findViewById(R.id.ganeshfestivalbtn);
		ganeshfestivalbtn.setOnClickListener(this);
	
		// The button with id ganeshvandanabtn1 is held as ganeshsymbolbtn and opens
		// GaneshSymbolActivity.
		Button ganeshsymbolbtn=(Button) findViewById(R.id.ganeshvandanabtn1);
		ganeshsymbolbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case starts one activity and keeps this screen on the back stack. A view id without
		// a case does nothing.
		switch (v.getId()){		
		case R.id.ganeshvandanabtn1:{
			 Intent i=new Intent(this,GaneshSymbolActivity.class);
			 startActivity(i);
			 break;
		 }
		case R.id.ganeshfestivalbtn:{
			Intent i=new Intent(this,GaneshFestival.class);
			startActivity(i);
			break;
		}
		case R.id.ganeshtemplesbtn:{
			
				Intent ganeshTemplesIntent=new Intent(this,FamousTemplesActivity.class);
				startActivity(ganeshTemplesIntent);
				
			break;
		}
		case R.id.avbtn:{
			Intent i=new Intent(this,threes.ashtavinayak.AshtavinayakActivity.class);
			startActivity(i);
			break;
		}
		case R.id.chaturthibtn:{
			Intent i=new Intent(this,ChaturthiActivity.class);
			startActivity(i);
			break;
		}
		case R.id.ganeshnamesbtn:{
			Intent i=new Intent(this,GaneshNamesActivity.class);
			startActivity(i);
			
			break;
		}
		
		}//switch
		
	}

	
}
