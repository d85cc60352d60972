/*
 * Lists three fixed labels. Tapping one vibrates for 100 ms, stores the tapped position in
 * MyGdxClass.myListVar (0 for First, 2 for Third) and starts an intent whose target class is
 * MyGdxClass.
 */
package quaravan.lwp.oldtimespro;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import quaravan.lwp.oldtimes.MyGdxClass;

public class MyListActivity extends ListActivity {
	
  @Override
  public void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      String[] items = new String[] {"First", "Second", "Third"  };
      ListAdapter adapter = new ArrayAdapter<String>(this,
              android.R.layout.simple_list_item_1, items);
      setListAdapter(adapter);
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) { 
  
	  long milliseconds = 100; // for 100 ms
	  // vibrate(long) needs the VIBRATE permission; without it the call throws SecurityException.
	  Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	  vibrator.vibrate(milliseconds);
	  
      super.onListItemClick(l, v, position, id);
      
      Intent intent = new Intent(MyListActivity.this, MyGdxClass.class);
      // The position is written to the static field before startActivity, so it is already set
      // when the launched component starts.
      MyGdxClass.myListVar = position;
      startActivity(intent);
  }

}
