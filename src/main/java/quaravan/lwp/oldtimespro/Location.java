/*
 * Edits a manual latitude and longitude that are stored as strings in 'location_settings'. onStart
 * fills both fields from that file each time the screen becomes visible. Save checks the values,
 * writes both strings, updates MyGdxClass's static coordinates and closes. Cancel asks for
 * confirmation and then closes without saving. LiveWallpaper and LivewallpaperSettings later parse
 * the stored strings.
 */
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

public class Location extends Activity {

	// We can save our preferences in a settings file, as name-value pairs
			public static final String PREFS_NAME = "location_settings";
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
        
        final Button saveButton = findViewById(R.id.ButtonSave);
        saveButton.setOnClickListener(new View.OnClickListener() //save latitude + longitude values
        {
            public void onClick(final View v)
            {
				// We need an Editor object to make preference changes.
				// All objects are from android.context.Context
			    final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			    final SharedPreferences.Editor editor = settings.edit();
			    TextView latitudeText = findViewById(R.id.latitude);
			    TextView longitudeText = findViewById(R.id.longitude);
			    // Both values start at 0 so the range check below has numbers even when parsing
			    // fails; the error flag alone decides the outcome in that case.
			    float latitude = 0f;
			    float longitude = 0f;
			    
			    boolean error = false;
			    
			    // If either field is blank or not a number, parseFloat throws and error is set.
			    try {
					latitude = Float.parseFloat(latitudeText.getText().toString());
					longitude = Float.parseFloat(longitudeText.getText().toString());
				} catch (Exception e) {
					error = true;
				}
			    
			    // Only the sizes of the values are checked, so the sign is kept in the saved text.
			    // For example, -45.5 becomes 45.5 here and passes, and '-45.5' is what gets
			    // stored. The limits are inclusive: 90 and 180 pass, while 90.1 fails.
			    latitude = Math.abs(latitude);
			    longitude = Math.abs(longitude);

			    if (latitude>90 || longitude>180){ error = true;}
			    
			    // On error only the dialog appears, and the screen stays open with the entered
			    // text so it can be corrected.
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
			    // The raw text is saved, not the parsed floats, so every reader parses it again
			    // with Float.parseFloat.
			    editor.putString("latitude", latitudeText.getText().toString());
			    editor.putString("longitude", longitudeText.getText().toString());
			    
				// Commit the edits!
			    editor.commit();
			    
			   // Save it to variables in MyGdxClass:
			    MyGdxClass.manualLatitude = Float.parseFloat(latitudeText.getText().toString());
			    // The statics are updated directly as well, because saving to 'location_settings'
			    // does not trigger the listener in LivewallpaperSettings, which watches a
			    // different file.
			    MyGdxClass.manualLongitude = Float.parseFloat(longitudeText.getText().toString());
			    
			    finish();
			    }
			    
            }
        });
        
        final Button cancelButton = findViewById(R.id.ButtonCancel);
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	//Are you sure? message:
				new AlertDialog.Builder(Location.this)
	        	.setMessage("Do you want Cancel and lose the changes?")
	        	.setCancelable(false)
	        	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	                   // Yes closes the screen without touching 'location_settings', so the
	                   // previously saved values remain.
	                   public void onClick(DialogInterface dialog, int id) {
	                	   finish();
	                   }
	               })
	            .setNegativeButton("No", new DialogInterface.OnClickListener() {
               // No does nothing; the dialog dismisses itself and the edits stay in the fields.
               public void onClick(DialogInterface dialog, int id) {
           }
       })
	            .show()
	            ;
            }
        });
        
       
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Restore preferences
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    
	    // This runs on every start, including a return from the background, so any unsaved text in
	    // the fields is replaced by the last saved values.
	    TextView latitudeText = findViewById(R.id.latitude);
	    latitudeText.setText(settings.getString("latitude", ""));
	    
	    TextView longitudeText = findViewById(R.id.longitude);
	    longitudeText.setText(settings.getString("longitude", ""));
	}
	
}
