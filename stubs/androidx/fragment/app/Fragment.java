// Stand-in: AndroidX Fragment, over the framework Fragment.
package androidx.fragment.app;

import android.content.*;
import android.os.Bundle;
import android.view.*;

public class Fragment extends android.app.Fragment {
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		a(context);
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		c(state);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return a(inflater, container, state);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		a(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		b(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return b(item);
	}

	public void a(Context context) {
	}

	public void c(Bundle state) {
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return null;
	}

	public void a(Menu menu, MenuInflater inflater) {
	}

	public void b(Menu menu) {
	}

	public boolean b(MenuItem item) {
		return false;
	}

	public c f() {
		return (c) getActivity();
	}

	public Context m() {
		return getContext();
	}

	public Bundle k() {
		return getArguments();
	}

	public void g(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	public void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}
}
