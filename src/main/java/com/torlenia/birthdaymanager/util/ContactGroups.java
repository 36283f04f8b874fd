/*
 * Loads the contact group titles once at construction and keeps, per title, whether it is
 * selected, in the shared private preferences under group_ plus the title. Indexes passed to
 * setGroupSelected and returned by getGroupSelection follow the order of getGroupNames.
 */
package com.torlenia.birthdaymanager.util;

import android.content.*;

import app.birthdays.contacts.data.ContactRepository;

public class ContactGroups {

	private SharedPreferences preferences;
	private String[] groupNames;

	private ContactGroups(Context context) {
		preferences = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
		groupNames = ContactRepository.getInstance(context).getGroups().values().toArray(new String[0]);
	}

	public static ContactGroups getInstance(Context context) {
		return new ContactGroups(context);
	}

	public String[] getGroupNames() {
		return groupNames;
	}

	public boolean[] getGroupSelection() {
		boolean[] selection = new boolean[groupNames.length];
		for (int i = 0; i < groupNames.length; i++) {
			// Groups never stored count as selected, so a new group shows by default.
			selection[i] = preferences.getBoolean("group_" + groupNames[i], true);
		}
		return selection;
	}

	public void setGroupSelected(int index, boolean selected) {
		// Keyed by title, so two groups with the same title share one setting; index must be
		// within getGroupNames.
		preferences.edit().putBoolean("group_" + groupNames[index], selected).apply();
	}
}
