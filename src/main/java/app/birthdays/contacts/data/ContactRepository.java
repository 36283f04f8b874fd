/*
 * Reads groups and contacts from the Android contacts provider through a ContentResolver. search
 * takes every Data row whose display name matches and folds the rows into one Contact per contact
 * id, adding event rows as events and group-membership rows as group titles looked up through
 * getGroups. Nothing is cached, so each call queries again.
 */
package app.birthdays.contacts.data;

import android.content.*;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.*;
import android.provider.ContactsContract.*;

import java.util.*;

public class ContactRepository {

	private ContentResolver resolver;

	private ContactRepository(ContentResolver resolver) {
		this.resolver = resolver;
	}

	public static ContactRepository getInstance(Context context) {
		return new ContactRepository(context.getContentResolver());
	}

	public Map<Long, String> getGroups() {
		Map<Long, String> groups = new LinkedHashMap<>();
		// The projection order fixes the indexes read below: 0 is the group id, 1 its title.
		try (Cursor cursor = resolver.query(Groups.CONTENT_URI, new String[]{Groups._ID, Groups.TITLE}, null, null, null)) {
			while (cursor.moveToNext()) {
				groups.put(cursor.getLong(0), cursor.getString(1));
			}
		}
		return groups;
	}

	public List<Contact> search(String text) {
		Map<Long, String> groups = getGroups();
		// The indexes below follow this order; DATA1 holds the date for event rows and the group
		// id for membership rows, DATA2 holds the event type.
		String[] projection = {Data.CONTACT_ID, Data.DISPLAY_NAME, Data.PHOTO_THUMBNAIL_URI, Data.MIMETYPE, Data.DATA1, Data.DATA2};
		// A null text becomes %%, so every row with a display name matches.
		String[] args = {"%" + (text == null ? "" : text) + "%"};
		Map<Long, Contact> contacts = new LinkedHashMap<>();
		try (Cursor cursor = resolver.query(Data.CONTENT_URI, projection, Data.DISPLAY_NAME + " LIKE ?", args, Data.DISPLAY_NAME)) {
			while (cursor.moveToNext()) {
				// Rows arrive sorted by display name and the LinkedHashMap keeps first-seen order;
				// name and photo come from each contact's first row.
				Contact contact = contacts.computeIfAbsent(cursor.getLong(0), id -> new Contact(id, cursor.getString(1), cursor.getString(2)));
				if (Event.CONTENT_ITEM_TYPE.equals(cursor.getString(3))) {
					contact.events.add(new Contact.Event(cursor.getInt(5), cursor.getString(4)));
				} else if (GroupMembership.CONTENT_ITEM_TYPE.equals(cursor.getString(3))) {
					// A group id that getGroups did not return adds a null title.
					contact.groups.add(groups.get(cursor.getLong(4)));
				}
			}
		}
		return new ArrayList<>(contacts.values());
	}
}
