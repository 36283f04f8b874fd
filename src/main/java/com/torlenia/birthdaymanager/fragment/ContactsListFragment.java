/*
 * Shows one tab's list of contacts, picked by an event mask from the fragment arguments, and
 * rebuilds that list whenever the search text, sort order or group selection changes. onCreate
 * reads the mask and the saved sort mode. onCreateView sets up the RecyclerView and empty-state
 * views, then refreshList runs filterContacts with the query kept in the arguments Bundle.
 * filterContacts searches the repository, narrows the result by mask and selected groups, sorts
 * it, swaps in a new adapter and puts a count badge on each bottom-navigation tab. Menu items
 * change the sort, open the group dialog, preferences or Get Pro screen, or broadcast a birthday
 * check, and tapping a contact opens its detail screen.
 */
package com.torlenia.birthdaymanager.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.birthdays.contacts.adapter.ContactsAdapter;
import app.birthdays.contacts.adapter.OnContactClickListener;
import app.birthdays.contacts.data.Contact;
import app.birthdays.contacts.data.ContactRepository;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torlenia.birthdaymanager.R;
import com.torlenia.birthdaymanager.receiver.BirthdayCheckReceiver;
import com.torlenia.birthdaymanager.ui.BirthdayManagerPreferenceActivity;
import com.torlenia.birthdaymanager.ui.GetProActivity;
import com.torlenia.birthdaymanager.ui.HomeActivity;
import com.torlenia.birthdaymanager.util.ContactComparator;
import com.torlenia.birthdaymanager.util.ContactGroups;
import com.torlenia.birthdaymanager.util.EventFilter;
import com.torlenia.birthdaymanager.util.ProStatus;

import java.util.Collections;
import java.util.List;

/**
 * Acts as the adapter's click listener, so each adapter built in filterContacts gets this fragment
 * as its callback.
 */
public class ContactsListFragment extends Fragment implements OnContactClickListener {

    private RecyclerView recyclerView;
    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    /**
     * Event mask for this tab, read from the EVENT_MASK argument in onCreate with 16 as the
     * fallback. It drives filtering, the action bar title and whether the sort menu shows.
     */
    protected int eventMask;
    /**
     * Set in onAttach only when the host is a HomeActivity. updateTabBadge uses it on every
     * filterContacts call.
     */
    private BottomNavigationView bottomNavigation;
    /**
     * Comparator mode passed to ContactComparator. onCreate loads it from mCompareType with 2 as
     * the fallback, and the sort menu sets 2 (by event) or 1 (by name).
     */
    private int sortType;

    // Event masks: 16 birthdays, 2 anniversaries, 1 and 4 custom, 0 none
    private boolean configureActionBar(int mask) {
        // Casts the host to AppCompatActivity and needs its support action bar to be present. Each
        // listed case also fills the empty-state text and image, so this must run after
        // onCreateView has found those views.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        switch (mask) {
            case 16:
                actionBar.setTitle(R.string.birthdayList);
                actionBar.setIcon(R.drawable.ic_tab_birthday);
                showEmptyState(R.string.empty_birthday_list, R.drawable.empty_birthday_list);
                // Every branch returns true, and onCreateView ignores the result.
                return true;
            case 2:
                actionBar.setTitle(R.string.anniversaryList);
                actionBar.setIcon(R.drawable.ic_tab_anniversary);
                showEmptyState(R.string.empty_anniversary_list, R.drawable.empty_anniversary_list);
                return true;
            // Masks 4 and 1 share the custom-list title, icon and empty state.
            case 4:
            case 1:
                actionBar.setTitle(R.string.customList);
                actionBar.setIcon(R.drawable.ic_tab_custom);
                showEmptyState(R.string.empty_custom_list, R.drawable.empty_custom_list);
                return true;
            case 0:
                actionBar.setTitle(R.string.nothingList);
                actionBar.setIcon(R.drawable.ic_tab_nothing);
                showEmptyState(R.string.empty_nothing_list, R.drawable.empty_nothing_list);
                return true;
            // Any other mask clears the title and uses the birthday icon. It leaves the
            // empty-state views as the layout set them.
            default:
                actionBar.setTitle((CharSequence) null);
                actionBar.setIcon(R.drawable.ic_tab_birthday);
                return true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host's bottom navigation so filterContacts can badge its tabs. Any other host
        // leaves the field null.
        if (context instanceof HomeActivity) {
            bottomNavigation = ((HomeActivity) context).bottomNavigationView;
        }
    }

    /**
     * Rebuilds the list for a search text. The repository search result is filtered by this tab's
     * mask and the selected groups, sorted by sortType, and wrapped in a fresh adapter.
     */
    public void filterContacts(final String newText) {
        final FragmentActivity activity = getActivity();
        // Stores the query in the arguments Bundle so that refreshList can rerun the same search
        // after a sort or group change. The arguments must not be null here.
        getArguments().putString("query", newText);
        final ContactGroups groups = ContactGroups.getInstance(activity);
        // Group names and their selection flags are read as parallel arrays and passed to
        // EventFilter together.
        final String[] group = groups.getGroupNames();
        final boolean[] groupFilter = groups.getGroupSelection();
        List<Contact> contacts = ContactRepository.getInstance(getContext()).search(newText);
        List<Contact> filteredContacts = EventFilter.filter(contacts, eventMask, group, groupFilter);
        Collections.sort(filteredContacts, new ContactComparator(sortType));
        // A new adapter is built on every call rather than updating the previous one.
        final ContactsAdapter contactsAdapter = new ContactsAdapter(activity, filteredContacts, this);
        recyclerView.setAdapter(contactsAdapter);
        // Exactly one of the list and the empty view is visible. For example, 0 matches hides the
        // list and shows the empty state that configureActionBar set.
        recyclerView.setVisibility(contactsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(contactsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // Tab badges count all matching contacts, not only the current tab's
        updateTabBadge(R.id.navigation_birthday, contacts, 16, group, groupFilter);
        updateTabBadge(R.id.navigation_anniversary, contacts, 2, group, groupFilter);
        updateTabBadge(R.id.navigation_custom, contacts, 1, group, groupFilter);
        updateTabBadge(R.id.navigation_nothing, contacts, 0, group, groupFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentActivity activity = getActivity();
        // Opens the activity's preferences file with a null name. The sort mode falls back to 2
        // when the key mCompareType is absent.
        SharedPreferences preferences = activity.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        sortType = preferences.getInt("mCompareType", 2);

        // The tab's mask comes from the arguments. Without EVENT_MASK it falls back to 16, the
        // birthday list.
        eventMask = getArguments().getInt("EVENT_MASK", 16);

        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Reruns filterContacts with the last stored query. Before any search the key is absent, so
     * null is passed on to the repository search.
     */
    public void refreshList() {
        String queryString = getArguments().getString("query");
        filterContacts(queryString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container's layout parameters are not applied to the
        // root view.
        final View view = inflater.inflate(R.layout.fragment_contactslist, null);

        recyclerView = view.findViewById(R.id.contactsRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that changes in the adapter's content do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        emptyView = view.findViewById(R.id.emptyView);
        emptyImageView = view.findViewById(R.id.emptyImageView);
        emptyTextView = view.findViewById(R.id.emptyTextView);

        // The action bar and empty state are set before the first refresh, so the empty view
        // already has the right text and image if nothing matches.
        configureActionBar(eventMask);
        refreshList();

        return view;
    }

    /**
     * Takes resource ids for the empty-state text and image. It changes only their content, while
     * filterContacts controls visibility.
     */
    protected void showEmptyState(final int text, final int drawable) {
        emptyTextView.setText(text);
        emptyImageView.setImageResource(drawable);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean isPro = ProStatus.isPro(getActivity());
        // Sorting is hidden on the mask-0 tab. Get Pro shows only while ProStatus reports the user
        // is not pro.
        menu.findItem(R.id.menuSort).setVisible(eventMask != 0);
        menu.findItem(R.id.menuGetPro).setVisible(!isPro);

        ContactGroups contactGroups = ContactGroups.getInstance(getActivity());
        String[] groups = contactGroups.getGroupNames();
        // The groups item appears only with two or more group names, so a single group hides it.
        boolean hasGroups = groups != null && groups.length > 1;
        menu.findItem(R.id.menuGroups).setVisible(hasGroups);

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Counts the contacts that match the tab's mask and the group selection, and shows that
     * number. For example, 3 matches shows a badge of 3, while 0 hides the badge without removing
     * it.
     */
    private void updateTabBadge(int tabId, List<Contact> contacts, int filter, String[] group, boolean[] groupFilter) {
        // getOrCreateBadge returns the tab's existing badge once one exists, so repeated refreshes
        // reuse one badge per tab.
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(tabId);
        int size = EventFilter.filter(contacts, filter, group, groupFilter).size();
        badge.setNumber(size);

        badge.setVisible(size > 0);
    }

    @Override
    public void onItemClick(Contact contact, View imageView) {
        // A null contact is ignored.
        if (contact != null) {
            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            // The tapped image becomes the shared element of the scene transition under the
            // transition name "badge".
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, "badge");
            ActivityNavigator.Extras.Builder options = new ActivityNavigator.Extras.Builder();
            options.setActivityOptions(activityOptionsCompat);
            ActivityNavigator.Extras extras = options.build();

            Bundle bundle = new Bundle();
            // The detail destination receives only the contact id, under CONTACT_ID.
            bundle.putLong("CONTACT_ID", contact.getId());
            navController.navigate(R.id.action_home_to_contactDetailActivity, bundle, null, extras);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both sort choices change only this fragment's sortType and then refresh. The
            // mCompareType preference is not written here.
            case R.id.menuSortByEvent:
                sortType = 2;
                refreshList();
                return true;
            case R.id.menuSortByName:
                sortType = 1;
                refreshList();
                return true;
            case R.id.menuPreferences:
                Intent intent = new Intent(getActivity(), BirthdayManagerPreferenceActivity.class);
                startActivityForResult(intent, 0);
                return true;
            case R.id.menuGetPro:
                getActivity().startActivity(new Intent(getActivity(), GetProActivity.class));
                return true;
            case R.id.menuGroups:
                final ContactGroups contactGroups = ContactGroups.getInstance(getActivity());
                String[] group = contactGroups.getGroupNames();
                final boolean[] groupFilter = contactGroups.getGroupSelection();
                // Each tick writes straight into the shared ContactGroups selection. The list is
                // refreshed only when the dialog is cancelled, for example by back or by tapping
                // outside it.
                if (group != null && group.length > 0) {
                    MaterialAlertDialogBuilder groupFilterDialog = new MaterialAlertDialogBuilder(getActivity());
                    groupFilterDialog.setTitle(R.string.display_options)
                            .setMultiChoiceItems(group, groupFilter, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    contactGroups.setGroupSelected(which, isChecked);
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    refreshList();
                                }
                            })
                            .create().show();
                }
                return true;
            case R.id.menuShowNotification:
                Intent birthdayCheckIntent = new Intent(getContext(),
                        BirthdayCheckReceiver.class);
                // An explicit broadcast to BirthdayCheckReceiver, with EXTRA_FORCE_VIEW set to
                // true for the receiver to read.
                birthdayCheckIntent.setAction("com.example.birthdaymanager.ACTION_CHECK_BIRTHDAYS");
                birthdayCheckIntent.putExtra("EXTRA_FORCE_VIEW", true);
                getActivity().sendBroadcast(birthdayCheckIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contactslist, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.menuSearch);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Every keystroke and every submit reruns filterContacts. Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                filterContacts(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterContacts(newText);
                return false;
            }
        });

        // If the host was started with a search query, the search field is expanded and filled
        // without submitting. setQuery still fires onQueryTextChange, which filters the list.
        String query = getActivity().getIntent().getStringExtra(SearchManager.QUERY);
        if (query != null) {
            searchMenuItem.expandActionView();
            searchView.setQuery(query, false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }
}
