package quaravan.lwp.oldtimespro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import quaravan.lwp.oldtimes.MyGdxClass;

/**
 * Manual entry of latitude and longitude, stored as text in "location_settings".
 */
public class Location extends Activity {

	// We can save our preferences in a settings file, as name-value pairs
			public static final String PREFS_NAME = "location_settings";
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
        
        final Button editLatitude = (Button) findViewById(R.id.ButtonSave);
        editLatitude.setOnClickListener(new View.OnClickListener() //save latitude + longitude values
        {
            public void onClick(final View v)
            {
				// We need an Editor object to make preference changes.
				// All objects are from android.context.Context
			    final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			    final SharedPreferences.Editor editor = settings.edit();
			    TextView t1 = new TextView(Location.this);
			    t1 = (TextView) findViewById(R.id.latitude);
			    TextView t2 = new TextView(Location.this);
			    t2 = (TextView) findViewById(R.id.longitude);
			    // Both values start at 0, so a parse failure still reaches the range check. The
			    // failure is carried by error.
			    float t1f = (float) 0.0;
			    float t2f = (float) 0.0;
			    
			    Boolean error = false;
			    
			    try {
					t1f = Float.parseFloat(t1.getText().toString());
					t2f = Float.parseFloat(t2.getText().toString());
				} catch (Exception e) {
					error = true;
				}
			    
			    // The sign is dropped only for the range check. For example, -33.9 is checked as
			    // 33.9, and the saved text keeps its sign.
			    t1f = Math.abs(t1f);
			    t2f = Math.abs(t2f);

			    // Exactly 90 and exactly 180 are accepted.
			    if (t1f>90 || t2f>180){ error = true;}
			    
			    if (error){
			    new AlertDialog.Builder(Location.this)
		        	.setMessage("Wrong Latitude and/or Longitude")
		        	.setCancelable(false)
		        	.setPositiveButton("Close", new DialogInterface.OnClickListener() {
		                   public void onClick(final DialogInterface dialog, final int id) {
		                   }
		               })
		            .show();
			    }
			    else
			    {
			    // The raw text is stored, not the float, and LiveWallpaper parses it again. The
			    // same text parsed above, so the parse below cannot fail.
			    editor.putString("latitude", t1.getText().toString());
			    editor.putString("longitude", t2.getText().toString());
			    
				// Commit the edits!
			    editor.commit();
			    
			   // Save it to variables in MyGdxClass:
			    MyGdxClass.manualLatitude = Float.parseFloat(t1.getText().toString());
			    MyGdxClass.manualLongitude = Float.parseFloat(t2.getText().toString());
			    
			    // The screen closes only on success. After an error, the entries stay for
			    // correction.
			    finish();
			    }
			    
            }
        });
        
        // Cancel asks for confirmation first. Choosing No keeps the typed values.
        final Button cancelLatitude = (Button) findViewById(R.id.ButtonCancel);
        cancelLatitude.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	//Are you sure? message:
				new AlertDialog.Builder(Location.this)
	        	.setMessage("Do you want Cancel and lose the changes?")
	        	.setCancelable(false)
	        	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   finish();
	                   }
	               })
	            .setNegativeButton("No", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int id) {
           }
       })
	            .show()
	            ;
            }
        });
        
       
	}
	
	/**
	 * The saved text is reloaded each time the screen becomes visible. With nothing saved, the
	 * fields show empty text.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Restore preferences
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	    
	    TextView t = new TextView(this);
	    t = (TextView) findViewById(R.id.latitude); 
	    String temp1 = settings.getString("latitude", "");
	    t.setText(temp1);
	    
	    TextView t1 = (TextView) findViewById(R.id.longitude); 
	    String temp2 = settings.getString("longitude", "");
	    t1.setText(temp2);
	}
	
}
