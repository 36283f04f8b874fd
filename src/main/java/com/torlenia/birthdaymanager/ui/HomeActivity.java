/*
 * Hosts the bottom navigation and a navigation host fragment built from nav_graph, and links the
 * two so each tab opens its destination.
 */
package com.torlenia.birthdaymanager.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlenia.birthdaymanager.R;

public class HomeActivity extends AppCompatActivity {

	/**
	 * Public; AppTest reads the badges on its menu items.
	 */
	public BottomNavigationView bottomNavigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		bottomNavigationView = findViewById(R.id.bottomNavigationView);
		NavHostFragment host = NavHostFragment.create(R.xml.nav_graph);
		// commitNow attaches the host at once, so its NavController exists for the next line;
		// being primary lets it take back presses.
		getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow();
		NavigationUI.setupWithNavController(bottomNavigationView, host.getNavController());
	}
}
