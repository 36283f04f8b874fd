// Stand-in: AndroidX RecyclerView, a row view per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
	public abstract static class Adapter {
		public abstract int a();

		public abstract View onCreateRow(ViewGroup parent, int position);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHasFixedSize(boolean fixedSize) {
	}

	public void setLayoutManager(LinearLayoutManager layoutManager) {
		setOrientation(layoutManager.I());
	}

	public void addItemDecoration(d divider) {
	}

	public void setAdapter(Adapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.a(); i++) {
			addView(adapter.onCreateRow(this, i));
		}
	}
}
