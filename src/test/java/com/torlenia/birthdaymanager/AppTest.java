/*
 * Drives the app end to end under Robolectric against a stub contacts provider: seeds contacts,
 * walks the splash consent and permission steps, then reads the home screen back as one summary
 * string and checks it after search, sorting, group filtering and tab changes. The helpers share
 * Robolectric's latest-dialog and main-looper state, so each click is followed by idling the
 * looper before results are read.
 */
package com.torlenia.birthdaymanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.ViewGroup;
import android.widget.*;

import com.google.android.material.badge.BadgeDrawable;
import com.torlenia.birthdaymanager.ui.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Today as --MM-dd, the form of a date without a year; substring(5) drops yyyy- from
	 * yyyy-MM-dd.
	 */
	static final String TODAY = "--" + LocalDate.now().toString().substring(5);

	// Groups Family, Work; birthdays (3) Anna today, Cobb in 3 days, bob in 10; bob's anniversary (1)
	static void fill(boolean contacts) {
		// Registers a fresh stub provider under the contacts authority, so fill(false) leaves it
		// empty. One-value rows become group titles with ids 1 and 2 in insert order, which the
		// membership rows refer to; the rest are data rows of id, name, mimetype, data1, data2.
		ContentProvider provider = Robolectric.setupContentProvider(device.ContactsProvider.class, "com.android.contacts");
		String[] rows = {"Family", "Work", "1,Anna,contact_event," + TODAY + ",3", "1,Anna,group_membership,1",
				"2,bob,contact_event," + LocalDate.now().plusDays(10) + ",3", "2,bob,contact_event,--01-01,1",
				"2,bob,group_membership,2", "3,Cobb,contact_event," + LocalDate.now().plusDays(3) + ",3",
				"3,Cobb,contact_event,--01-01,0", "4,Dora,group_membership,1"};
		for (String row : contacts ? rows : new String[0]) {
			String[] values = row.split(","), columns = {"contact_id", "display_name", "mimetype", "data1", "data2"};
			ContentValues data = new ContentValues();
			for (int i = 0; i < values.length; i++) {
				// The prefix makes contact_event and group_membership equal Event and
				// GroupMembership CONTENT_ITEM_TYPE.
				data.put(values.length == 1 ? "title" : columns[i], i == 2 ? "vnd.android.cursor.item/" + values[i] : values[i]);
			}
			provider.insert(android.net.Uri.parse("content://com.android.contacts/" + (values.length == 1 ? "groups" : "data")), data);
		}
	}

	static String click(int button) {
		// Clicks a button on the newest dialog, runs pending main-thread work, then returns the
		// message of whichever dialog is newest afterwards.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		ShadowLooper.idleMainLooper();
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	static HomeActivity home(Intent extras) {
		fill(true);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Accepts the consent dialog.
		click(android.R.id.button1);
		// The splash must ask with request code 101 first, then 100; new int[1] holds one 0,
		// PERMISSION_GRANTED.
		for (int code : new int[]{101, 100}) {
			String[] permission = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
			assertEquals(code, shadowOf(splash).getLastRequestedPermission().requestCode);
			shadowOf(splash.getApplication()).grantPermissions(permission);
			splash.onRequestPermissionsResult(code, permission, new int[1]);
		}
		// HomeActivity is built from the intent the splash started, with the given extras added.
		return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity().putExtras(extras)).setup().get();
	}

	/**
	 * Summarises the screen as title, colon, each listed name, the empty text if shown, then one
	 * character per bottom tab: its badge number, or - when hidden.
	 */
	static String screen(HomeActivity home) {
		ShadowLooper.idleMainLooper();
		String screen = home.getSupportActionBar().getTitle() + ":";
		ViewGroup list = home.findViewById(R.id.contactsRecyclerView);
		for (int i = 0; i < list.getChildCount(); i++) {
			screen += " " + ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText();
		}
		if (home.findViewById(R.id.emptyView).isShown()) {
			screen += " " + ((TextView) home.findViewById(R.id.emptyTextView)).getText();
		}
		screen += " ";
		// Assumes exactly four tabs.
		for (int i = 0; i < 4; i++) {
			BadgeDrawable badge = home.bottomNavigationView.getOrCreateBadge(home.bottomNavigationView.getMenu().getItem(i).getItemId());
			screen += badge.isVisible() ? badge.getNumber() : "-";
		}
		return screen;
	}

	static Intent tap(Activity activity, int id) {
		// Tries the options menu first, falls back to clicking a view with that id, and returns
		// any activity started.
		if (!shadowOf(activity).clickMenuItem(id)) {
			activity.findViewById(id).performClick();
		}
		ShadowLooper.idleMainLooper();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rejectOrDenialClosesStart() {
		SplashActivity rejected = Robolectric.setupActivity(SplashActivity.class);
		click(android.R.id.button2);
		assertTrue(rejected.isFinishing());
		SplashActivity denied = Robolectric.setupActivity(SplashActivity.class);
		click(android.R.id.button1);
		// -1 is PERMISSION_DENIED.
		denied.onRequestPermissionsResult(101, new String[0], new int[]{-1});
		assertEquals("You must grant permissions!", click(android.R.id.button1));
		assertTrue(denied.isFinishing());
	}

	@Test
	public void homeListsFilterAndMenuOpensItsParts() {
		HomeActivity home = home(new Intent().putExtra(SearchManager.QUERY, "b"));
		// Query b matches bob and Cobb; by next event, Cobb in 3 days comes before bob in 10.
		assertEquals("Birthdays: Cobb bob 211-", screen(home));
		tap(home, R.id.menuSortByName);
		// By name ignoring case, bob comes before Cobb.
		assertEquals("Birthdays: bob Cobb 211-", screen(home));
		Activity preferences = Robolectric.buildActivity(BirthdayManagerPreferenceActivity.class, tap(home, R.id.menuPreferences)).setup().get();
		((ViewGroup) preferences.findViewById(android.R.id.content)).getChildAt(0).performClick();
		tap(home, R.id.navigation_birthday);
		((androidx.appcompat.widget.SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.menuSearch).getActionView()).setQuery("", true);
		// With the query cleared Anna, bob and Cobb show in name order; Dora has no birthday.
		assertEquals("Birthdays: Anna bob Cobb 3111", screen(home));
		((ViewGroup) home.findViewById(R.id.contactsRecyclerView)).getChildAt(0).performClick();
		Activity detail = Robolectric.buildActivity(ContactDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The first row is Anna, whose one event is type 3, shown as Birthday with today's date.
		assertEquals("Birthday " + TODAY + "\n", ((TextView) detail.findViewById(R.id.date)).getText().toString());
		tap(home, R.id.menuGroups);
		// Unselecting Work leaves Family only, so bob, who is only in Work, and the groupless Cobb
		// and Dora drop out, leaving Anna.
		shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
		ShadowDialog.getLatestDialog().cancel();
		ShadowLooper.idleMainLooper();
		assertEquals("Birthdays: Anna 1--1", screen(home));
		tap(home, R.id.navigation_anniversary);
		// Anna has no anniversary, so the empty text shows.
		assertEquals("Anniversaries: No anniversaries 1--1", screen(home));
		Robolectric.buildActivity(GetProActivity.class, tap(home, R.id.menuGetPro)).setup();
		// The stub store refuses every purchase, so the failure dialog appears.
		assertEquals("The purchase did not go through.", click(android.R.id.button1));
		ShadowNotificationManager notifications = shadowOf(home.getSystemService(NotificationManager.class));
		tap(home, R.id.menuShowNotification);
		// Only Anna's birthday falls today.
		assertEquals("Anna (Birthday)", notifications.getNotification(1).extras.getString("android.text"));
		fill(false);
		// With the provider emptied and no force extra, the receiver posts nothing, so the old
		// text stays.
		new com.torlenia.birthdaymanager.receiver.BirthdayCheckReceiver().onReceive(home, new Intent());
		assertEquals("Anna (Birthday)", notifications.getNotification(1).extras.getString("android.text"));
		tap(home, R.id.menuShowNotification);
		// The menu path posts even with no events.
		assertEquals("No events today", notifications.getNotification(1).extras.getString("android.text"));
	}
}
