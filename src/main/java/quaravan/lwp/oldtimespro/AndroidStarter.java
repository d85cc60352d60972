/*
 * Shows the info layout with two buttons. Close shows a toast, opens the system live-wallpaper
 * chooser and then finishes. Settings opens LivewallpaperSettings in a new task. When the chooser
 * returns, onActivityResult also finishes this activity. showInfo builds a non-cancelable dialog
 * whose Ok button leads to the same chooser path as Close.
 */
package quaravan.lwp.oldtimespro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Starter Activity for Android
 */
public class AndroidStarter extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		
		final Button closeButton = findViewById(R.id.ButtonClose);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	setLiveWallpaper();
				finish();
            }
        });
	    
     	final Button settingsButton = findViewById(R.id.ButtonSettings);
	        settingsButton.setOnClickListener(new View.OnClickListener()
	        {
	            public void onClick(View v)
	            {
	            try
				{
	            // The intent is started from the base context rather than from this activity, so
	            // FLAG_ACTIVITY_NEW_TASK is set, because starting an activity from a non-activity
	            // context without it throws. Any exception here is swallowed and the button then
	            // does nothing.
	            Intent myIntent = new Intent(getBaseContext(), LivewallpaperSettings.class);
		    	myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	getBaseContext().startActivity(myIntent);
				} catch (Exception e) {
					
				                  }
	            
	            }
	        });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data ) {
	    // Any result from the chooser closes this screen, whether a wallpaper was picked or not,
	    // because neither requestCode nor resultCode is checked.
	    super.onActivityResult(requestCode, resultCode, data);
	    finish();
	}
	
	private void showInfo() {
	       
			// Because of setCancelable(false), back cannot dismiss this dialog; only Ok closes it,
			// and Ok always goes on to the chooser.
			new AlertDialog.Builder(this)
	        	.setMessage(	"Sky and Sea PRO Live Wallpaper\n\n" +
	        					"* Remember! 'Tap' in the sky to change weather.\n\n" +
	        					"* In some devices default scroll mode may not work properly. In this case, please change the scroll mode in Live Wallpaper Settings.\n\n" +	                		
	        	        		"* Day&Night Mode Information:\n\n" + 
	        	        		"Default option is: 08:00-19:00 daytime, rest night.\n\n" +
			        			"If you want exact Day&Night Mode Sync, go to Live Wallpaper Settings and follow the instructions to introduce location info.\n\n" +
	        	        		"ENJOY IT!"
		                	)	        	
	        	
	        	.setCancelable(false)
	        	.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                        setLiveWallpaper();
	                   }
	               })
	            .show()
	            ;
	}
	
	private void setLiveWallpaper(){
		Toast toast = Toast.makeText(this, "Choose 'Sky and Sea PRO Live Wallpaper' in the list to start the Live Wallpaper.", Toast.LENGTH_LONG);
		toast.show();
		
		// Request code 1 only comes back to onActivityResult, which does not look at it.
		startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 1);
	}

}
