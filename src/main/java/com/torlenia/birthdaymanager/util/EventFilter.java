/*
 * Keeps the contacts that have an event type selected in mask and belong to a selected group.
 */
package com.torlenia.birthdaymanager.util;

import android.provider.ContactsContract.CommonDataKinds.Event;

import app.birthdays.contacts.data.Contact;

import java.util.*;

public class EventFilter {

	public static List<Contact> filter(List<Contact> contacts, int mask, String[] groupNames, boolean[] groupSelection) {
		boolean allGroups = true;
		for (boolean selected : groupSelection) {
			allGroups &= selected;
		}
		List<Contact> filtered = new ArrayList<>();
		for (Contact contact : contacts) {
			// Mask 0 keeps only contacts with no events, since no type bit can match it.
			boolean matches = mask == 0 && contact.events.isEmpty();
			for (Contact.Event event : contact.events) {
				// Birthdays count as bit 16, anniversaries as 2, any other type as 1; e.g. mask 18
				// keeps contacts with a birthday or an anniversary.
				matches |= ((event.type == Event.TYPE_BIRTHDAY ? 16 : event.type == Event.TYPE_ANNIVERSARY ? 2 : 1) & mask) != 0;
			}
			// With every group selected, or no groups at all, every contact passes, even one in no
			// group; otherwise a contact needs at least one selected group, so groupless contacts
			// drop out.
			boolean inGroup = allGroups;
			for (String group : contact.groups) {
				int index = Arrays.asList(groupNames).indexOf(group);
				inGroup |= index >= 0 && groupSelection[index];
			}
			if (matches && inGroup) {
				filtered.add(contact);
			}
		}
		return filtered;
	}
}
