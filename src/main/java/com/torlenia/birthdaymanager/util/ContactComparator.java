/*
 * Orders contacts for the list: with sortType 2 by days to each contact's next event, contacts
 * without events last, then by name ignoring case; any other type sorts by name alone.
 */
package com.torlenia.birthdaymanager.util;

import app.birthdays.contacts.data.Contact;

import java.time.LocalDate;
import java.util.Comparator;

public class ContactComparator implements Comparator<Contact> {

	private int sortType;

	public ContactComparator(int sortType) {
		this.sortType = sortType;
	}

	@Override
	public int compare(Contact first, Contact second) {
		// Ties, such as two contacts both 3 days away, fall through to the name.
		int byEvent = sortType == 2 ? Long.compare(daysUntilNext(first), daysUntilNext(second)) : 0;
		return byEvent != 0 ? byEvent : first.name.compareToIgnoreCase(second.name);
	}

	private static long daysUntilNext(Contact contact) {
		return contact.events.isEmpty() ? Long.MAX_VALUE : contact.getNextEvent().daysUntil(LocalDate.now());
	}
}
