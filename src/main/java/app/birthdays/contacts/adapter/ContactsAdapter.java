package app.birthdays.contacts.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import app.birthdays.contacts.data.Contact;

import com.torlenia.birthdaymanager.R;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter {

	private List<Contact> contacts;
	private OnContactClickListener listener;

	public ContactsAdapter(Activity activity, List<Contact> contacts, OnContactClickListener listener) {
		this.contacts = contacts;
		this.listener = listener;
	}

	public static void bind(View row, Contact contact) {
		QuickContactBadge badge = row.findViewById(R.id.badge);
		badge.setImageToDefault();
		if (contact.photoUri != null) {
			badge.setImageURI(Uri.parse(contact.photoUri));
		}
		((TextView) row.findViewById(R.id.name)).setText(contact.name);
		((TextView) row.findViewById(R.id.date)).setText(contact.events.isEmpty() ? null : contact.getNextEvent().date);
	}

	@Override
	public int a() {
		return contacts.size();
	}

	@Override
	public View onCreateRow(ViewGroup parent, int position) {
		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false);
		bind(row, contacts.get(position));
		row.setOnClickListener(view -> listener.onItemClick(contacts.get(position), row.findViewById(R.id.badge)));
		return row;
	}
}
