/*
 * Hosts one screen at a time in the container view and lets the drawer's menu choose which.
 * onCreate wires the toolbar toggle and the menu listener, then on a fresh start checks Latest and
 * sends it through the same selection method a tap uses. onNavigationItemSelected builds the
 * chosen fragment, replaces what the container holds, copies the item's title to the action bar
 * and closes the drawer. The drawer field is shared by both methods, so onCreate must set it
 * before the first selection runs.
 */
package com.obbelor.motivationandlovewallpapers.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obbelor.motivationandlovewallpapers.R;
import com.obbelor.motivationandlovewallpapers.fragments.CategoryFragment;
import com.obbelor.motivationandlovewallpapers.fragments.FavouriteFragment;
import com.obbelor.motivationandlovewallpapers.fragments.HomeFragment;
import com.obbelor.motivationandlovewallpapers.fragments.PopularFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * The launcher: a toolbar and a navigation drawer whose menu swaps the screen shown, Latest first.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the toolbar's drawer icon and opens the drawer on a tap; the two
        // strings are its accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // After a recreation such as a rotation, the fragment manager restores the shown screen
        // itself, so only a fresh start selects Latest; selecting here again would replace the
        // restored screen.
        if (savedInstanceState == null) {
            MenuItem latest = navigationView.getMenu().findItem(R.id.nav_latest);
            latest.setChecked(true);
            // Calling the listener directly still runs the replace, title and closeDrawer steps,
            // and drawer is already set above.
            onNavigationItemSelected(latest);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        // Any id not matched below, nav_latest included, falls to the Home screen.
        if (id == R.id.nav_popular) {
            fragment = PopularFragment.newInstance();
        } else if (id == R.id.nav_category) {
            fragment = new CategoryFragment();
        } else if (id == R.id.nav_favourite) {
            fragment = new FavouriteFragment();
        } else {
            fragment = HomeFragment.newInstance();
        }
        // replace removes the fragment now in the container, so screens do not stack; commit
        // schedules the change on the main thread rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setTitle(item.getTitle());
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected, so the menu shows it checked.
        return true;
    }
}
