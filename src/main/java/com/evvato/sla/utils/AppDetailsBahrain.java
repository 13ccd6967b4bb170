/*
 * Firebase record for the Bahrain version entry; the _bhr field names are the database keys read
 * and written, and any key without a matching field is ignored.
 */
package com.evvato.sla.utils;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AppDetailsBahrain {
    public int app_version_sla_bhr;
    public boolean force_update_sla_bhr;
    public String redirection_url_sla_bhr;
    public boolean isServerDown;

    public AppDetailsBahrain() {
    }

    public AppDetailsBahrain(int appVersion, boolean forceUpdate, String url) {
        this.app_version_sla_bhr = appVersion;
        this.force_update_sla_bhr = forceUpdate;
        this.redirection_url_sla_bhr = url;
        this.isServerDown = isServerDown;
    }
}
