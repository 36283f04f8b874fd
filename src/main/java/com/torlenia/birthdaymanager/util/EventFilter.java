package com.torlenia.birthdaymanager.util;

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
			boolean matches = mask == 0 && contact.events.isEmpty();
			// Type 3 birthday: bit 16; 1 anniversary: bit 2
			for (Contact.Event event : contact.events) {
				matches |= ((event.type == 3 ? 16 : event.type == 1 ? 2 : 1) & mask) != 0;
			}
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
