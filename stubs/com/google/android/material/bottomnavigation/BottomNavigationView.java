// Stand-in: Material BottomNavigationView; its children are the tabs.
package com.google.android.material.bottomnavigation;

import android.view.View;

public class BottomNavigationView extends android.widget.LinearLayout {
	public BottomNavigationView(android.content.Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
	}

	// The tab's badge, made once and kept as the tab's tag
	public b.b.b.b.n.a_2 a(int tabId) {
		View tab = findViewById(tabId);
		if (tab.getTag() == null) {
			tab.setTag(new b.b.b.b.n.a_2(getResources().getDisplayMetrics().density));
			tab.getOverlay().add((b.b.b.b.n.a_2) tab.getTag());
		}
		return (b.b.b.b.n.a_2) tab.getTag();
	}
}
