/*
 * Holds one app entry as a mutable record: an int id, name, icon and action strings, a boolean
 * state, and two more strings that only setters can fill. Every accessor reads or writes its field
 * directly, with no checks.
 */
package com.evdabex.guidehappyappstips.model;

public class Apps {
    private int appId;
    private String appName, appIcon, appAction , appAnchor , appConversion ;
    private boolean appState ;

    /**
     * Sets five of the seven fields; appAnchor and appConversion stay null until setAppAnchor or
     * setAppConversion is called, so reading them right after construction gives null.
     */
    public Apps(int appId, String appName, String appIcon, String appAction, boolean appState) {
        this.appId = appId;
        this.appName = appName;
        this.appIcon = appIcon;
        this.appAction = appAction;
        this.appState = appState;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppAction() {
        return appAction;
    }

    public void setAppAction(String appAction) {
        this.appAction = appAction;
    }

    public String getAppAnchor() {
        return appAnchor;
    }

    public void setAppAnchor(String appAnchor) {
        this.appAnchor = appAnchor;
    }

    public String getAppConversion() {
        return appConversion;
    }

    public void setAppConversion(String appConversion) {
        this.appConversion = appConversion;
    }

    public boolean isAppState() {
        return appState;
    }

    public void setAppState(boolean appState) {
        this.appState = appState;
    }
}
