/*
 * Checks HomeActivity at start and as the user moves around. It covers the opening CV screen, a CV
 * row opening its page with the toolbar button returning, and the drawer switching screens, with
 * Back closing an open drawer before anything else.
 */
package com.myapp.mycv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.myapp.mycv.ui.fragment.DemosFragment;
import com.myapp.mycv.ui.fragment.InformationFragment;
import com.myapp.mycv.ui.fragment.MyCVFragment;
import com.myapp.mycv.ui.fragment.MyOwnProjectFragment;

import org.junit.Test;

public class HomeActivityTest extends AppTest {

    @Test
    public void startsOnCvScreen() {
        assertTrue(screen() instanceof MyCVFragment);
        assertEquals("My CV", title());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        ListView list = (ListView) activity.findViewById(R.id.list);
        // The CV list has four rows, and the fourth is labelled Projects.
        assertEquals(4, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.tv_title);
        assertEquals("Projects", row.getText().toString());
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // The drawer header shows the name, and the first drawer item is checked at start.
        assertEquals("MyCV Author", ((TextView) nav.getHeaderView(0).findViewById(R.id.tvName)).getText().toString());
        assertTrue(nav.getMenu().getItem(0).isChecked());
    }

    @Test
    public void cvRowOpensItsPageAndToolbarReturns() {
        clickListRow(1);
        assertTrue(screen() instanceof InformationFragment);
        assertEquals("Summary", title());
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // The Summary page loads a local HTML asset into its WebView.
        assertEquals("file:///android_asset/html/summary_information.htm", shadowOf(webView).getLastLoadedUrl());

        // On a CV page the toolbar button acts as up and returns to the CV list.
        clickToolbarButton();
        assertTrue(screen() instanceof MyCVFragment);
        assertEquals("My CV", title());
    }

    @Test
    public void drawerSwitchesScreensAndBackClosesItFirst() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // On the CV list, the same toolbar button opens the drawer instead.
        clickToolbarButton();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Back only closes the drawer, and the activity must not finish.
        assertFalse(activity.isFinishing());

        // Each drawer item swaps the fragment in the container and sets the toolbar title.
        selectDrawerItem(R.id.nav_own_project);
        assertTrue(screen() instanceof MyOwnProjectFragment);
        assertEquals("My own projects", title());
        selectDrawerItem(R.id.nav_some_demos);
        assertTrue(screen() instanceof DemosFragment);
        assertEquals("Some demos", title());
    }
}
