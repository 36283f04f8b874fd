/*
 * Shows contacts in a RecyclerView, one row_contact row each, and passes row taps to an
 * OnContactClickListener. The static bind fills any view tree that holds badge, name and date
 * views, so the detail screen reuses it outside the adapter.
 */
package app.birthdays.contacts.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import app.birthdays.contacts.data.Contact;

import com.torlenia.birthdaymanager.R;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<Contact> contacts;
	private OnContactClickListener listener;

	/**
	 * The activity argument is not kept, and the list is held by reference, so later changes to it
	 * show only after the adapter is notified.
	 */
	public ContactsAdapter(Activity activity, List<Contact> contacts, OnContactClickListener listener) {
		this.contacts = contacts;
		this.listener = listener;
	}

	/**
	 * The date view gets the date string of the contact's soonest event, or nothing when there are
	 * no events, which also keeps getNextEvent away from an empty list.
	 */
	public static void bind(View row, Contact contact) {
		QuickContactBadge badge = row.findViewById(R.id.badge);
		// Reset first, because a recycled row would otherwise keep the previous contact's photo
		// when this one has none.
		badge.setImageToDefault();
		if (contact.photoUri != null) {
			badge.setImageURI(Uri.parse(contact.photoUri));
		}
		((TextView) row.findViewById(R.id.name)).setText(contact.name);
		((TextView) row.findViewById(R.id.date)).setText(contact.events.isEmpty() ? null : contact.getNextEvent().date);
	}

	@Override
	public int getItemCount() {
		return contacts.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bind(holder.itemView, contacts.get(position));
		// Hands the tapped contact and its badge view to the listener.
		holder.itemView.setOnClickListener(row -> listener.onItemClick(contacts.get(position), row.findViewById(R.id.badge)));
	}
}
