// Stand-in: AndroidX DividerItemDecoration; draws none.
package androidx.recyclerview.widget;

public class d {
	public d(android.content.Context context, int orientation) {
	}
}
