/*
 * Hosts one content container and a navigation drawer, switching between eight fragment screens
 * identified by integer ids 0 to 7. moveToScreen builds the fragment for an id, puts that id (and,
 * for HTML screens, an asset URL) in its arguments, and replaces the container. The fragments
 * report back through the FragmentCallback onResume, which records the current id, sets the
 * toolbar title and chooses between the hamburger and back-arrow icon. mIsMainScreen, driven by
 * that icon choice, decides whether the toolbar's navigation button opens the drawer or pops the
 * back stack.
 */
package com.myapp.mycv.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.myapp.mycv.R;
import com.myapp.mycv.ui.fragment.BaseFragment;
import com.myapp.mycv.ui.fragment.DemoDetailFragment;
import com.myapp.mycv.ui.fragment.DemosFragment;
import com.myapp.mycv.ui.fragment.InformationFragment;
import com.myapp.mycv.ui.fragment.MyCVFragment;
import com.myapp.mycv.ui.fragment.MyOwnProjectFragment;
import com.myapp.mycv.ui.fragment.PublicProjectFragment;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseFragment.FragmentCallback {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle mToggle;
    private Toolbar mToolBar;
    /**
     * True while the toolbar shows the hamburger icon. It starts true to match the icon the toggle
     * draws after syncState with the drawer closed.
     */
    private boolean mIsMainScreen = true;
    /**
     * Id of the screen last shown. It starts at 0, so a first call of moveToScreen(0) would be
     * skipped as a repeat.
     */
    private int mCurrentScreenId;
    TextView tvName, tvPosition;

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar. Its own click handling is replaced
        // further down by setNavigationOnClickListener.
        mToggle = new ActionBarDrawerToggle(this, drawerLayout, mToolBar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mToggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the first drawer item checked while the CV screen (id 4) is loaded as the start
        // screen.
        navigationView.getMenu().getItem(0).setChecked(true);
        moveToScreen(4);

        tvName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvName);
        tvPosition = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvPosition);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the icon is a back arrow, the button pops the fragment back stack instead
                // of toggling the drawer.
                if (mIsMainScreen) {
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    } else {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        });
        tvName.setText(R.string.user_name);
        tvPosition.setText(R.string.career_position);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press before any fragment back stack is popped.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.draw, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Ids not listed leave the current screen unchanged. The drawer still closes, and true is
        // returned so the item is shown as selected.
        switch (id) {
            case R.id.nav_cv:
                moveToScreen(4);
                break;
            case R.id.nav_own_project:
                moveToScreen(7);
                break;
            case R.id.nav_some_demos:
                moveToScreen(5);
                break;
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public void moveToScreen(int screenID) {
        // An empty Bundle is used so each screen case can add its own keys.
        Bundle bundle = new Bundle();
        moveToScreen(screenID, bundle);
    }

    public void moveToScreen(int screenID, Bundle data) {
        //return right now if the current one is the same
        if (mCurrentScreenId == screenID) {
            return;
        }
        mCurrentScreenId = screenID;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Screens 0 to 3 and 6 are added to the back stack, so back returns to the screen that
        // opened them. Screens 4, 5 and 7 replace the container without a back stack entry. Keys
        // are written into the caller's Bundle, so a passed-in Bundle is changed.
        switch (screenID) {
            case 0:
                // Screens 0, 2 and 3 all use InformationFragment and differ only in the asset HTML
                // URL and the screen id.
                InformationFragment fragment = new InformationFragment();
                fragment.setFragmentCallback(this);
                data.putString("url", "file:///android_asset/html/personal_information.htm");
                data.putInt("screen_id", 0);
                fragment.setArguments(data);
                ft.replace(R.id.container, fragment);
                ft.addToBackStack(InformationFragment.class.getSimpleName());
                ft.commit();
                break;

            case 1:
                PublicProjectFragment publicProjectFragment = new PublicProjectFragment();
                data.putInt("screen_id", 1);
                publicProjectFragment.setFragmentCallback(this);
                publicProjectFragment.setArguments(data);
                ft.replace(R.id.container, publicProjectFragment);
                ft.addToBackStack(PublicProjectFragment.class.getSimpleName());
                ft.commit();
                break;

            case 2:
                InformationFragment summaryFragment = new InformationFragment();
                summaryFragment.setFragmentCallback(this);
                data.putString("url", "file:///android_asset/html/summary_information.htm");
                data.putInt("screen_id", 2);
                summaryFragment.setArguments(data);
                ft.replace(R.id.container, summaryFragment);
                ft.addToBackStack(InformationFragment.class.getSimpleName());
                ft.commit();
                break;

            case 3:
                InformationFragment myStrongFragment = new InformationFragment();
                myStrongFragment.setFragmentCallback(this);
                data.putString("url", "file:///android_asset/html/my_strong.htm");
                data.putInt("screen_id", 3);
                myStrongFragment.setArguments(data);
                ft.replace(R.id.container, myStrongFragment);
                ft.addToBackStack(InformationFragment.class.getSimpleName());
                ft.commit();
                break;

            case 4:
                MyCVFragment myCVFragment = new MyCVFragment();
                data.putInt("screen_id", 4);
                myCVFragment.setFragmentCallback(this);
                myCVFragment.setArguments(data);
                ft.replace(R.id.container, myCVFragment).commit();
                break;

            case 5:
                DemosFragment demosFragment = new DemosFragment();
                demosFragment.setFragmentCallback(this);
                data.putInt("screen_id", 5);
                demosFragment.setArguments(data);
                ft.replace(R.id.container, demosFragment).commit();
                break;

            case 6:
                // The caller's data must carry a screen_title string, which onResume reads for
                // this screen's toolbar title. Calling addToBackStack before replace works because
                // both belong to the same transaction.
                DemoDetailFragment demoDetailFragment = new DemoDetailFragment();
                demoDetailFragment.setFragmentCallback(this);
                data.putInt("screen_id", 6);
                demoDetailFragment.setArguments(data);
                ft.addToBackStack(DemoDetailFragment.class.getSimpleName());
                ft.replace(R.id.container, demoDetailFragment).commit();
                break;

            case 7:
                MyOwnProjectFragment myOwnProjectFragment = new MyOwnProjectFragment();
                myOwnProjectFragment.setFragmentCallback(this);
                data.putInt("screen_id", 7);
                myOwnProjectFragment.setArguments(data);
                ft.replace(R.id.container, myOwnProjectFragment).commit();
                break;
        }
    }

    @Override
    public void onAttached(BaseFragment fragment, int screenId) {
    }

    @Override
    public void onStop(BaseFragment fragment, int screenId) {
    }

    /**
     * The StringRes and String overloads both set the toolbar title. Screen 6 uses the String
     * overload because its title comes from arguments.
     */
    public void updateTitle(@StringRes int strTitle) {
        mToolBar.setTitle(strTitle);
    }

    public void updateTitle(String strTitle) {
        mToolBar.setTitle(strTitle);
    }

    /**
     * Change the "main menu" icon on the tool bar
     * @param isHamburgerMenu true if the menu icon is a hamburger one
     */
    public void changeMenuIcon(boolean isHamburgerMenu) {
        // Only a change of state animates; repeated calls with the same value do nothing.
        if (mIsMainScreen != isHamburgerMenu) {
            mIsMainScreen = isHamburgerMenu;
            // Feeds slide offsets to the toggle as if the drawer were moving. Going from 0 to 1
            // over 500 ms turns the hamburger into the back arrow, and going from 1 to 0 turns it
            // back, slowing towards the end.
            ValueAnimator anim = null;
            if (isHamburgerMenu) {
                anim = ValueAnimator.ofFloat(1, 0);
            } else {
                anim = ValueAnimator.ofFloat(0, 1);
            }
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float slideOffset = (Float) valueAnimator.getAnimatedValue();
                    mToggle.onDrawerSlide(drawerLayout, slideOffset);
                }
            });
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(500);
            anim.start();
        }
    }

    @Override
    public void onResume(BaseFragment fragment, int screenId) {
        // Recording the id here keeps mCurrentScreenId right after back-stack pops, which change
        // screens without going through moveToScreen.
        mCurrentScreenId = screenId;
        // Screens 4, 5 and 7, reached from the drawer, get the hamburger icon. The others get the
        // back arrow, so the toolbar button pops back to the screen that opened them.
        switch (screenId) {
            case 0:
                updateTitle(R.string.personal_info_title);
                changeMenuIcon(false);
                break;
            case 1:
                updateTitle(R.string.cv_project_section_title);
                changeMenuIcon(false);
                break;
            case 2:
                updateTitle(R.string.summary_section_title);
                changeMenuIcon(false);
                break;
            case 3:
                updateTitle(R.string.my_skills_section_title);
                changeMenuIcon(false);
                break;
            case 4:
                updateTitle(R.string.my_cv_screen_title);
                changeMenuIcon(true);
                break;
            case 5:
                updateTitle(R.string.my_demo_title);
                changeMenuIcon(true);
                break;
            case 6:
                // Reads the title from the fragment's arguments, which moveToScreen(6, data) set
                // from the caller's Bundle.
                String realTitle = fragment.getArguments().getString("screen_title");
                updateTitle(realTitle);
                changeMenuIcon(false);
                break;
            case 7:
                updateTitle(R.string.my_own_project_title);
                changeMenuIcon(true);
                break;
        }
    }
}
