package threes.ashtavinayak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

//This is used for the start screen. click on the start image leads to WelcomeActivity.java
public class AshtavinayakDarshanActivity extends Activity implements View.OnClickListener
{
    /** Called when the activity is first created. */
	
	ImageView startbtn;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        //on click of the layout, the start image is rotated as a hint
        LinearLayout mainlayout= (LinearLayout) findViewById(R.id.mainlayout);
        mainlayout.setOnClickListener(this);
        
        startbtn =(ImageView) findViewById(R.id.startbtn);
        startbtn.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) 
	{
		   switch(v.getId())
		    {
		    // A tap on the layout outside the start image only plays the rotate animation and
		    // shows a hint. It never navigates.
		    case R.id.mainlayout:
		    	startbtn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotateanim));
		    	Toast.makeText(this, "Click on mouse to begin", Toast.LENGTH_SHORT).show();
		    	break;
		    
		    case R.id.startbtn:

		    	// Only a tap on the start image leaves this screen.
		    	Intent i = new Intent(AshtavinayakDarshanActivity.this,WelcomeActivity.class);

	            startActivity(i);
		    	break;
		    }
	}

}
