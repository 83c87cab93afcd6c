/*
 * Holds version data used by the upgrade checks: the version strings that are compared, a numeric
 * versionId for the dialog and red-dot bookkeeping, a change log and a download URL that getUrl
 * returns normalized.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.common.data.BaseData;

import unnamed.UrlUtils;

public class VersionInfo extends BaseData {

    /**
     * A single shared instance that checkVersion emits when nothing is cached.
     */
    public static VersionInfo EMPTY = new VersionInfo();

    public String url;
    public String changeLog;
    public String currentVersion;
    public String minVersion;
    public String warnVersion;
    /**
     * This is compared numerically against the stored dialog and red-dot versions. It stays 0 when
     * unset.
     */
    public long versionId;

    public String getChangeLog() {
        return changeLog;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getUrl() {
        return UrlUtils.normalize(url);
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
