/*
 * Plain mutable bean for one demo entry: display texts, links, version strings and ids, filled
 * through setters and read by the demos list rows and the detail screen. Being Serializable lets
 * the whole object be stored in a Bundle. Every field is a String or an int, so serialisation
 * needs nothing extra, and any field added later must also be serializable or writing the
 * arguments fails.
 */
package com.myapp.mycv.datatype;

import java.io.Serializable;

/**
 * One entry of the demos catalogue; it travels to the detail screen in the fragment's arguments.
 */
public class DemoData implements Serializable {
    private String title;
    private int statusId;
    /**
     * status is the text the list row shows, while statusId is a separate number. The two are set
     * independently, and nothing here keeps them in step.
     */
    private String status;
    private String shortDescription;
    private String description;
    private String apkUrl;
    /**
     * Android drawable resource id, passed straight to ImageView.setImageResource by DemosAdapter.
     */
    private int imageResource;
    private String packageName;
    private int exampleId;
    private String githubLink;
    private String trailerUrl;
    private String appVersion;
    private String minSdkSupported;
    /**
     * The created and updated values are kept as ready-made display strings and are never parsed
     * here.
     */
    private String createdDate;
    private String updatedDate;
    private int minSdkApi;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getExampleId() {
        return exampleId;
    }

    public void setExampleId(int exampleId) {
        this.exampleId = exampleId;
    }

    public String getGithubLink() {
        return githubLink;
    }

    public void setGithubLink(String githubLink) {
        this.githubLink = githubLink;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMinSdkSupported(String minSdkSupported) {
        this.minSdkSupported = minSdkSupported;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setMinSdkApi(int minSdkApi) {
        this.minSdkApi = minSdkApi;
    }
}
