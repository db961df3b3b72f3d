/*
 * Reuses the project card screen and its click handling from PublicProjectFragment and only swaps
 * in its own two-card list.
 */
package com.myapp.mycv.ui.fragment;

import com.myapp.mycv.R;
import com.myapp.mycv.datatype.CvProjectData;
import com.myapp.mycv.datatype.CvProjectData.Country;

import java.util.Arrays;
import java.util.List;

/**
 * My own apps (screen 7), shown as the public projects are.
 */
public class MyOwnProjectFragment extends PublicProjectFragment {

    public MyOwnProjectFragment() {
        // Runs after the superclass constructor has set SCREEN_ID to 1, so 7 is the value that
        // stays.
        SCREEN_ID = 7;
    }

    @Override
    protected List<CvProjectData> setupData() {
        // Only the first card has the store flag set, so a tap on the second card opens nothing.
        return Arrays.asList(
                new CvProjectData(R.drawable.hair_color_icon, "Hair colors", "Preview your hair after dyeing",
                        "com.haircolorapp", true, Country.World),
                new CvProjectData(R.drawable.solid_logo, "Dropbox & google drive demo", "Manage files with dropbox & google drive",
                        "com.scopic.soliddrive", false, Country.World));
    }
}
