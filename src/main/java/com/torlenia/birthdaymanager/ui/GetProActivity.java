/*
 * Offers the pro purchase in a dialog; cancelling it closes the activity, and a purchase call that
 * returns false opens a second dialog saying it failed.
 */
package com.torlenia.birthdaymanager.ui;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GetProActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Buy dismisses rather than cancels the dialog, so finish runs only on back or an outside
		// tap.
		new AlertDialog.Builder(this).setMessage("Pro supports this app.").setOnCancelListener(dialog -> finish())
				.setPositiveButton("Buy", (dialog, which) -> {
					if (!device.AppStore.purchase(this, "pro")) {
						new AlertDialog.Builder(this).setMessage("The purchase did not go through.").show();
					}
				}).show();
	}
}
