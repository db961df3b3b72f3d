/*
 * Base for the app's Robolectric tests. Each test starts a fresh HomeActivity and uses helpers
 * that click the toolbar, drawer items and list rows and then let time pass, so queued work and
 * the drawer's slide finish before assertions run. Subclasses read the current screen through the
 * fragment in the container and through the toolbar title.
 */
package com.myapp.mycv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.myapp.mycv.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app at HomeActivity and drives it the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HomeActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    protected void idle() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Fifty steps of 20 ms advance one second of main looper time, which is long enough for
        // the drawer's slide to settle.
        for (int frame = 0; frame < 50; frame++) {
            // Robolectric draws no frames, and the drawer slides on in computeScroll, which a draw calls.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected void clickToolbarButton() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, and the toolbar's navigation button is such a
        // child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    protected void selectDrawerItem(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(id, 0);
        idle();
    }

    protected void clickListRow(int position) {
        ListView list = (ListView) screen().getView().findViewById(R.id.list);
        // The row comes straight from the adapter, so the click does not depend on the ListView
        // having laid out its children. performItemClick then calls the screen's item listener.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }
}
