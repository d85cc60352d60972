package quaravan.lwp.oldtimespro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import quaravan.lwp.oldtimes.ActionResolver;

/**
 * The scene's platform actions on Android. The scene calls from its own loop, so each action is
 * posted to the main thread. The service has no activity, so screens start in a new task.
 */
public class ActionResolverAndroid implements ActionResolver {

	Handler uiThread;
	Context appContext;

	public ActionResolverAndroid(Context appContext) {
		uiThread = new Handler(Looper.getMainLooper());
		this.appContext = appContext;
	}

	public void showMenu() {
		startInNewTask(new Intent(appContext, LivewallpaperSettings.class));
	}

	public void openUri(final String uri) {
		startInNewTask(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	public void showMyList() {
		startInNewTask(new Intent(appContext, MyListActivity.class));
	}

	private void startInNewTask(final Intent intent) {
		uiThread.post(new Runnable() {
			public void run() {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(intent);
			}
		});
	}

	public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage, final String alertBoxButtonText) {
		uiThread.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(appContext)
					.setTitle(alertBoxTitle)
					.setMessage(alertBoxMessage)
					.setPositiveButton(alertBoxButtonText, null)
					.show();
			}
		});
	}

	public void showToast(final CharSequence charSequence, final int duration) {
		uiThread.post(new Runnable() {
			public void run() {
				Toast.makeText(appContext, charSequence, duration).show();
			}
		});
	}
}
