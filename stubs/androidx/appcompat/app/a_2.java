// Stand-in: AndroidX ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a_2 {
	private ActionBar bar;

	a_2(ActionBar bar) {
		this.bar = bar;
	}

	public void e(boolean showHome) {
		bar.setDisplayShowHomeEnabled(showHome);
	}

	public void f(boolean showTitle) {
		bar.setDisplayShowTitleEnabled(showTitle);
	}

	public void b(int title) {
		bar.setTitle(title);
	}

	public void a(CharSequence title) {
		bar.setTitle(title);
	}

	public void a(int icon) {
		bar.setIcon(icon);
	}
}
