// Stand-in: AndroidX LinearLayoutManager.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
	public LinearLayoutManager(android.content.Context context) {
	}

	public int I() {
		return RecyclerView.VERTICAL;
	}
}
