/*
 * Builds one notification listing each contact event that falls today, as "Name (Type)" joined by
 * commas. It searches all contacts and posts only when something matched, unless the intent
 * carries EXTRA_FORCE_VIEW true, in which case it posts "No events today" instead.
 */
package com.torlenia.birthdaymanager.receiver;

import android.app.*;
import android.content.*;
import android.provider.ContactsContract.CommonDataKinds;

import app.birthdays.contacts.data.*;

import com.torlenia.birthdaymanager.R;

import java.time.LocalDate;

public class BirthdayCheckReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String today = "";
		for (Contact contact : ContactRepository.getInstance(context).search(null)) {
			for (Contact.Event event : contact.events) {
				// A contact with two events today appears twice, once per event type.
				if (event.daysUntil(LocalDate.now()) == 0) {
					today += (today.isEmpty() ? "" : ", ") + contact.name + " ("
							+ context.getString(CommonDataKinds.Event.getTypeResource(event.type)) + ")";
				}
			}
		}
		if (today.isEmpty() && !intent.getBooleanExtra("EXTRA_FORCE_VIEW", false)) {
			return;
		}
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		// Creating a channel that already exists does no harm, so this runs on every broadcast;
		// the fixed id 1 makes each post replace the last one.
		manager.createNotificationChannel(new NotificationChannel("events", "Events", NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(1, new Notification.Builder(context, "events").setSmallIcon(R.drawable.ic_tab_birthday)
				.setContentTitle("Events today").setContentText(today.isEmpty() ? "No events today" : today).build());
	}
}
