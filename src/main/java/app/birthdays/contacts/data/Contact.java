/*
 * Holds one contact read from the contacts store, with its dated events and group titles, and
 * finds which event comes next counting from today.
 */
package app.birthdays.contacts.data;

import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;

public class Contact {

	public static class Event {
		public int type;
		public String date;

		public Event(int type, String date) {
			this.type = type;
			this.date = date;
		}

		/**
		 * Only the last five characters, MM-dd, are used, so 2000-03-15 and --03-15 both work; if
		 * this year's date has passed it counts to next year, e.g. on 12-30 an event on 01-02
		 * gives 3.
		 */
		public long daysUntil(LocalDate today) {
			MonthDay day = MonthDay.parse("--" + date.substring(date.length() - 5));
			LocalDate next = day.atYear(today.getYear());
			return ChronoUnit.DAYS.between(today, next.isBefore(today) ? day.atYear(today.getYear() + 1) : next);
		}
	}

	private long id;
	public String name;
	public String photoUri;
	public List<Event> events = new ArrayList<>();
	public List<String> groups = new ArrayList<>();

	public Contact(long id, String name, String photoUri) {
		this.id = id;
		this.name = name;
		this.photoUri = photoUri;
	}

	public long getId() {
		return id;
	}

	/**
	 * Collections.min throws on an empty list, so callers check events first.
	 */
	public Event getNextEvent() {
		return Collections.min(events, Comparator.comparingLong(event -> event.daysUntil(LocalDate.now())));
	}
}
