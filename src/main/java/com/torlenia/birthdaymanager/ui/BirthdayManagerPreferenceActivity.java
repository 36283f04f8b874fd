/*
 * Shows one checkbox that stores the list sort order as mCompareType in the private preference
 * file opened with a null name, the same file ContactGroups and PermissionHelper use: 1 when
 * checked, 2 when not, and unset reads as 2.
 */
package com.torlenia.birthdaymanager.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

public class BirthdayManagerPreferenceActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = getSharedPreferences((String) null, MODE_PRIVATE);
		CheckBox byName = new CheckBox(this);
		byName.setText("Sort by name");
		byName.setChecked(preferences.getInt("mCompareType", 2) == 1);
		// apply saves at once, so leaving needs no save step; 2 is the value ContactComparator
		// sorts by next event, and any other value sorts by name.
		byName.setOnCheckedChangeListener((view, checked) -> preferences.edit().putInt("mCompareType", checked ? 1 : 2).apply());
		setContentView(byName);
	}
}
