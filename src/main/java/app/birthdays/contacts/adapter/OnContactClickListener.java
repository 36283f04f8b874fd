/*
 * Callback for a tapped contact row, given the contact and that row's badge view.
 */
package app.birthdays.contacts.adapter;

import android.view.View;

import app.birthdays.contacts.data.Contact;

public interface OnContactClickListener {
	void onItemClick(Contact contact, View imageView);
}
