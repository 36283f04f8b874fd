/*
 * Asks the user in a dialog to allow contact access and stores an Accept as accepted in the shared
 * private preferences, which isAccepted reads. Reject stores nothing, so the question can come
 * again.
 */
package com.torlenia.birthdaymanager.util;

import android.app.*;
import android.content.*;

public class PermissionHelper {

	public interface PermissionCallback {
		void onAccepted();

		void onRejected();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
	}

	public static boolean isAccepted(Context context) {
		return preferences(context).getBoolean("accepted", false);
	}

	/**
	 * With cancelable false, back and outside taps cannot close the dialog; if it is cancelled,
	 * neither callback runs.
	 */
	public static void showRequest(Activity activity, boolean cancelable, PermissionCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Let this app read and write your contacts?")
				.setCancelable(cancelable)
				.setPositiveButton("Accept", (dialog, which) -> {
					preferences(activity).edit().putBoolean("accepted", true).apply();
					callback.onAccepted();
				})
				.setNegativeButton("Reject", (dialog, which) -> callback.onRejected())
				.show();
	}
}
