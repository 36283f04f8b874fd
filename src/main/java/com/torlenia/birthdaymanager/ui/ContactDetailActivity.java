/*
 * Shows one contact, chosen by the CONTACT_ID long extra, in the row_contact layout, then replaces
 * its single date with every event as type label, date and newline. All contacts are loaded and
 * scanned for the id; with no match, or no extra (read as -1), the layout stays unfilled.
 */
package com.torlenia.birthdaymanager.ui;

import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.birthdays.contacts.adapter.ContactsAdapter;
import app.birthdays.contacts.data.*;

import com.torlenia.birthdaymanager.R;

public class ContactDetailActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.row_contact);
		for (Contact contact : ContactRepository.getInstance(this).search(null)) {
			if (contact.getId() == getIntent().getLongExtra("CONTACT_ID", -1)) {
				// bind needs a view that holds badge, name and date, and getRootView climbs from
				// the badge to the top of the window, which holds all three.
				ContactsAdapter.bind(findViewById(R.id.badge).getRootView(), contact);
				TextView events = findViewById(R.id.date);
				// Clears the next-event date bind just set, so the loop lists every event instead.
				events.setText(null);
				for (Contact.Event event : contact.events) {
					events.append(getString(CommonDataKinds.Event.getTypeResource(event.type)) + " " + event.date + "\n");
				}
			}
		}
	}
}
