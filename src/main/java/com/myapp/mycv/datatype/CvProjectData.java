/*
 * Holds one project card's fields, which are set only in the constructor and read through getters.
 * The project screens build these cards, and the playStoreAvailable flag decides whether tapping a
 * card opens its store page.
 */
package com.myapp.mycv.datatype;

import java.util.Arrays;
import java.util.List;

/**
 * One project card: icon, title, short description, the store package and the countries it serves.
 */
public class CvProjectData {

    public enum Country {
        Japan, US, SINGAPORE, VN, World
    }

    private int imageResource;
    private String title;
    private String shortDescription;
    private String packageName;
    private boolean playStoreAvailable;
    private List<Country> countries;

    public CvProjectData(int imageResource, String title, String shortDescription, String packageName,
                         boolean playStoreAvailable, Country... countries) {
        this.imageResource = imageResource;
        this.title = title;
        this.shortDescription = shortDescription;
        this.packageName = packageName;
        this.playStoreAvailable = playStoreAvailable;
        // Arrays.asList wraps the varargs array without copying and gives a fixed-size list, so
        // add and remove throw. Passing no countries yields an empty list, as ProjectsTest does.
        this.countries = Arrays.asList(countries);
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isPlayStoreAvailable() {
        return playStoreAvailable;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
