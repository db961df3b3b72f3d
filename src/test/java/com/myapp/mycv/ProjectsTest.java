/*
 * Covers the project card screens reached from the CV screen's Projects row and from the drawer's
 * own-projects item. It also checks directly on the adapter that a rebound card drops the previous
 * card's icon.
 */
package com.myapp.mycv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.myapp.mycv.adapter.CvProjectAdapter;
import com.myapp.mycv.datatype.CvProjectData;
import com.myapp.mycv.ui.fragment.MyOwnProjectFragment;
import com.myapp.mycv.ui.fragment.PublicProjectFragment;

import org.junit.Test;

import java.util.Arrays;

public class ProjectsTest extends AppTest {

    private RecyclerView cards() {
        return (RecyclerView) screen().getView();
    }

    @Test
    public void projectRowShowsCardsAndBadgedCardOpensStore() {
        clickListRow(3);
        assertTrue(screen() instanceof PublicProjectFragment);
        assertEquals("Projects", title());
        RecyclerView cards = cards();
        // Three children means every card of the public catalogue was laid out.
        assertEquals(3, cards.getChildCount());
        int flags = 0;
        int badges = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            flags += ((LinearLayout) cards.getChildAt(i).findViewById(R.id.ln_countries)).getChildCount();
            badges += cards.getChildAt(i).findViewById(R.id.im_play_store).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // The flags add up to 2+2+1 countries, and two cards carry the store badge, matching
        // PublicProjectFragment.setupData.
        assertEquals(5, flags);
        assertEquals(2, badges);

        cards.getChildAt(2).performClick();
        // The third card has no store flag, so its tap starts nothing, while the first card opens
        // its market page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        cards.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.shopping", store.getDataString());
    }

    @Test
    public void drawerOpensOwnProjects() {
        selectDrawerItem(R.id.nav_own_project);
        assertTrue(screen() instanceof MyOwnProjectFragment);
        assertEquals(2, cards().getChildCount());
    }

    @Test
    public void recycledCardWithoutImageShowsNoIcon() {
        RecyclerView.Adapter adapter = new CvProjectAdapter(activity, Arrays.asList(
                new CvProjectData(R.drawable.my_icon, "With icon", "", "a", false),
                new CvProjectData(0, "Without icon", "", "b", false)));
        // The view holder is inflated into a plain LinearLayout. It is then bound to a card with
        // an icon and afterwards, in the same holder, to one with resource 0, as recycling would
        // do.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Binding resource 0 must clear the icon left by the earlier card.
        assertNull(((ImageView) holder.itemView.findViewById(R.id.icon)).getDrawable());
    }
}
