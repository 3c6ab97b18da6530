/*
 * Lists Chaturthi entries from a bundled database and lets the user add a calendar reminder for
 * any of them. onCreate opens the database and reads every row returned by getChaturthiData into
 * "name | date | moonrise" strings for the list. Tapping a row's image looks that row up again by
 * id and opens the calendar event editor with a reminder set for 8:00 on the day before. The
 * database is closed in onStop and reopened in onRestart. The home image opens
 * AshtavinayakDarshanActivity.
 */
package threes.chaturthi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import threes.ashtavinayak.AshtavinayakDarshanActivity;
import threes.ashtavinayak.R;

public class ChaturthiActivity extends Activity implements View.OnClickListener {
	
	/**
	 * These four fields start out holding column names, but setListData overwrites them with each
	 * row's values. Afterwards they hold the last row's values.
	 */
	private String _id="_id";
	private String ChaturthiName="ChaturthiName";
	private String ChaturthiDate="ChaturthiDate";
 	private String MoonriseTime ="Moonrisetime";	
    ListView listView;
	private ArrayList<String> data;
	/**
	 * The image click handler fills these from the looked-up row before passing them to
	 * setReminder.
	 */
	String mTime,chName,chDate;
	private DataBaseHelper myDbHelper;
	/**
	 * setReminder fills these three fields by parsing the row's date text.
	 */
	private int day;
	private int month;
	private int year;
	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chaturthimain);
		
		ImageView Homebtn=(ImageView) findViewById(R.id.Homeiv);
		Homebtn.setOnClickListener(this);
		
		ImageView mapbtn=(ImageView)findViewById(R.id.mapimgbtn);
		// The map image is disabled on this screen.
		mapbtn.setEnabled(false);
		
		listView=(ListView)findViewById(R.id.chaturthilistView1);	
		data=new ArrayList<String>();
		
		myDbHelper = new DataBaseHelper(this); 		
		try
		{
			// The database must be open before setListData runs its query.
			myDbHelper.openDataBase();
    		
	    	setListData();
			 
	        ItemsAdapter dat= new ItemsAdapter(this,data);
		    listView.setAdapter(dat);
		 }
	  	catch(SQLException sqle)
	  	{
	        // An SQLException propagates out of onCreate. Any other exception is only printed,
	        // which leaves the list empty or partly filled.
	        throw sqle;
	    }
	  	catch(Exception e)
	  	{
	  		e.printStackTrace();
	  	}
	    		
	   }//onCreate
	
	private void setListData() 
	{
		Cursor c = null;
		try 
		{ 			
				c=myDbHelper.getChaturthiData();
				
				startManagingCursor(c);
				
				// i always equals data.size(), so data.add(i, ...) appends each row in cursor
				// order.
				int i = 0;	
				
				if (c.moveToFirst()) 
				{ 
					do
					{			
						_id=c.getString(c.getColumnIndex("_id"));
						ChaturthiName=c.getString(c.getColumnIndex("ChaturthiName"));
						ChaturthiDate=c.getString(c.getColumnIndex("ChaturthiDate"));
						MoonriseTime=c.getString(c.getColumnIndex("Moonrisetime"));
						
						data.add(i, " " + ChaturthiName + " | " + ChaturthiDate+" | "+ MoonriseTime);
						i++;
						
					 } while(c.moveToNext());
				}
			
			}
			catch (Exception e) 
			{
				// Any failure while reading is shown as a dialog. Rows added before the failure
				// stay in the list.
				AlertDialog.Builder b=new AlertDialog.Builder(this);
				b.setMessage("Technical Error : "+e.toString());
				b.show();
			}
			
			finally
			{
				if (c != null)
				{
					// A managed cursor is requeried on restart, which fails once it is closed.
					stopManagingCursor(c);
					c.close();
				}
			}
			
		}
	

	 public void ConvertView()
	 {
	 }

  //list adapter
  class ItemsAdapter extends BaseAdapter 
  {
      Context context;
      ArrayList<String> items;
      
      public ItemsAdapter(Context context,ArrayList<String> items) 
     {
         this.items=items;
         this.context=context;
     }
      public View getView(int position, View convertView,ViewGroup Parent) 
      { 
    	  View view = null;
    	  if (convertView == null) 
          {  	  
    	   	 LayoutInflater inflate=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	   	 view=inflate.inflate(R.layout.chaturthirow,null);
    	   
    	   	 ImageView btn=(ImageView)view.findViewById(R.id.eventimageView);
    	   	 // The image's id is set to the row position below, so the row keeps the image itself.
    	   	 view.setTag(btn);
    	   	
    	   	 btn.setOnClickListener(new View.OnClickListener() {
    	   		 
             @Override
             public void onClick(View v) {
      	   	    	  // The image's id is the row position, so adding 1 turns it into a database
      	   	    	  // id.
      	   	    	  Cursor cursor = myDbHelper.getDataByID(v.getId() + 1);
      	   	    	  		// Each row the cursor returns starts its own calendar editor.
      	   	    	  		if(cursor.moveToFirst()) 
      					{ 
      						do
      						{			
      							
      							chName=cursor.getString(cursor.getColumnIndex("ChaturthiName"));
      							chDate=cursor.getString(cursor.getColumnIndex("ChaturthiDate"));
      							mTime=cursor.getString(cursor.getColumnIndex("Moonrisetime"));
      							
      							setReminder(chName,chDate,mTime);
      					
      						} while(cursor.moveToNext());
      					}
      	   	    	  cursor.close();
                
            }//onclick
            private void setReminder(String chName2, String chDate2,String mTime2) 
			{
	    		  try 
	    		  {
					// The date text must be day/month/year separated by "/". Fewer parts or
					// non-numeric parts throw and reach the catch below.
					String[] dateStr=chDate2.split("/");
					
					day = Integer.parseInt(dateStr[0]);
					month = Integer.parseInt(dateStr[1]);
					year = Integer.parseInt(dateStr[2]);                
					
					//Your event will take place between begin and end time
			        Calendar cal = Calendar.getInstance();
			        // Calendar months are zero-based, hence month - 1. Using day - 1 at 8:00 puts
			        // the event on the previous day, which matches the "Tomorrow is" title. For
			        // example, parts 5 and 9 become day 4 of Calendar month 8. Calendar is lenient
			        // by default, so a day part of 1 rolls back to the last day of the previous
			        // month.
			        cal.set(year, month - 1, day - 1, 8, 0);
			        
			        Intent intent = new Intent(Intent.ACTION_EDIT);
			        // This MIME type asks a calendar app to edit a new event item.
			        intent.setType("vnd.android.cursor.item/event");
			        intent.putExtra("beginTime", cal.getTimeInMillis());
			        // 5*60*1000 is 300000 ms, so the event lasts five minutes.
			        intent.putExtra("endTime", cal.getTimeInMillis()+5*60*1000);
			        intent.putExtra("allDay",false);
			        intent.putExtra("title", "Tomorrow is "+chName2+" Chaturthi");
			        startActivity(intent);
					
			      } //try
	    		  
	    		  catch(Exception ex)
	    		 {
	    			 Log.e("alarm_Exception", ex.toString());	
	    			 
	  	  			 AlertDialog.Builder b=new AlertDialog.Builder(ChaturthiActivity.this);
	  	  			
	  	  			 b.setMessage("Unable to set event");
	  	  			 b.setCancelable(true);
	  	  			
	  	  			 b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	  	  			    public void onClick(DialogInterface dialog, int id) {
	  	  			   
	  	  			     // Pressing OK closes the whole Chaturthi screen, not just the dialog.
	  	  			     finish();
	  	  			    }
	  	  			    });
	  	  			b.show();
	    		 
	    		 }//catch
	    		  
			}//setReminder
          });//setonclicklistener 
	   	 
    	  }//if
          else
          {
            // A reused row already has its tag and click listener from when it was inflated.
            view=convertView;
          }
          
          // The row position becomes the image's id, for reused rows as well as new ones. The
          // click handler adds 1, so position 0 looks up database id 1.
          ((ImageView) view.getTag()).setId(position);
          ((TextView) view.findViewById(R.id.chaturthirowTextView)).setText(items.get(position));
          return view;
      }//getView
    
     public int getCount() 
     {
         return items.size();
     }
    
     public Object getItem(int position) 
     {
         // Returns the position, not the row text.
         return position;
     }
    
     public long getItemId(int position) 
     {
         return position;
     }
     
  }//ItemsAdapter
  

@Override
  public void onClick(View v) 
  {
	   
		// Only the home image is handled here.
		switch(v.getId())
		{
		
			case R.id.Homeiv:
			{
				Intent ashtavinayakIntent =new Intent(this,AshtavinayakDarshanActivity.class);			
				startActivity(ashtavinayakIntent);
				
				break;
			}
	
	   }	// switch
	
	}//onClick
	@Override
	protected void onStop() 
	{ 
        super.onStop(); 
        // The database is opened again in onRestart.
        myDbHelper.close();
	}	
	@Override
	protected void onRestart() 
	{ 
        super.onRestart(); 
        // Reopens the database that onStop closed, so later clicks can query it.
        myDbHelper.openDataBase();
	}	
	
}//ChaturthiActivity
