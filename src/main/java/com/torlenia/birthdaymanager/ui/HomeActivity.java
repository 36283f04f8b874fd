package com.torlenia.birthdaymanager.ui;

import android.os.Bundle;

import androidx.appcompat.app.d;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlenia.birthdaymanager.R;
import com.torlenia.birthdaymanager.fragment.ContactsListFragment;

public class HomeActivity extends d {

	public BottomNavigationView bottomNavigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		bottomNavigationView = findViewById(R.id.bottomNavigationView);
		findViewById(R.id.nav_host_fragment).setTag(new NavController(this, R.xml.nav_graph));
		for (int i = 0; i < 4; i++) {
			int mask = new int[]{16, 2, 1, 0}[i];
			bottomNavigationView.getChildAt(i).setOnClickListener(view -> showList(mask));
		}
		showList(16);
	}

	private void showList(int eventMask) {
		ContactsListFragment fragment = new ContactsListFragment();
		fragment.setArguments(new Bundle());
		fragment.getArguments().putInt("EVENT_MASK", eventMask);
		getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
	}
}
