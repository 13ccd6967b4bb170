/*
 * Firebase record for the app's version, force-update flag, redirect URL and server-down flag,
 * read by public field name; unknown database keys are ignored.
 */
package com.evvato.sla.utils;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AppDetail {
    public int app_version_sla;
    public boolean force_update_sla;
    public String redirection_url_sla;
    public boolean isServerDown;

    /**
     * Firebase needs this no-argument constructor to build instances when reading data.
     */
    public AppDetail() {
    }

    public AppDetail(int appVersion, boolean forceUpdate, String url) {
        this.app_version_sla = appVersion;
        this.force_update_sla = forceUpdate;
        this.redirection_url_sla = url;
        this.isServerDown = isServerDown;
    }
}
