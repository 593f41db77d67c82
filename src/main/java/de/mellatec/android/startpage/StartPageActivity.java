/*
 * Start screen. onCreate sets startPageCreated before the base setup runs, then shows and binds
 * the search view. On first creation it adds a StartPageFragment to the container and runs that
 * fragment's startup handler with the launching intent. Later search actions are forwarded to the
 * fragment if it is attached. The options menu is suppressed.
 */
package de.mellatec.android.startpage;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.u;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;

import xyz.sahildave.widget.SearchViewLayout;

public class StartPageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.startpage_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set while the base class creates
        // the activity.
        startPageCreated = true;

        super.onCreate(savedInstanceState);
        
        final SearchViewLayout searchView =
                (SearchViewLayout)this.findViewById(R.id.search_view);
        searchView.setVisibility(View.VISIBLE);
        bindSearchView(searchView);
        searchView.setRevealMode(false);
        
        if (findViewById(R.id.startpage_fragment_container) != null) {
            // On recreation the fragment manager restores the fragment, so adding it again would
            // duplicate it. This also means the startup handler runs only on first creation.
            if (savedInstanceState != null) {
                return;
            }
            StartPageFragment startPageFragment = StartPageFragment.newInstance();
            // Add the fragment to the fragment container
            u transaction = M().m();
            transaction.b(R.id.startpage_fragment_container,
                           startPageFragment);
            transaction.h();
            startPageFragment.getStartupHandler(this).onStartupApplication(this, getIntent());
        }
    }

    @Override
    protected int getSelectedMenuItemId() {
        return R.id.menu_home;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is displayed for this activity.
        return false;
    }
    
    @Override
    protected boolean handleSearchAction() {
        StartPageFragment startPageFragment =
                (StartPageFragment)M().i0(R.id.startpage_fragment_container);
        if (startPageFragment != null && startPageFragment.m0()) {
            startPageFragment.Y1();
        }
        // Always reports the action as handled, even when the fragment is missing or not added.
        return true;
    }

    @Override
    protected void setupSearchView(final SearchViewLayout searchView) {
        searchView.setRevealMode(false);
        final ImageButton searchButton =
                (ImageButton) searchView.findViewById(R.id.search_box_search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!searchView.t()) {
                    searchView.o(true);
                }
            }
        });
    }
    
}
