// Stand-in: AndroidX SearchView.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
	public interface m {
		boolean a(String query);

		boolean b(String newText);
	}

	public SearchView(Context context) {
		super(context);
	}

	public void setOnQueryTextListener(m listener) {
		setOnQueryTextListener(new OnQueryTextListener() {
			public boolean onQueryTextSubmit(String query) {
				return listener.a(query);
			}

			public boolean onQueryTextChange(String newText) {
				return listener.b(newText);
			}
		});
	}

	public void a(CharSequence query, boolean submit) {
		setQuery(query, submit);
	}
}
