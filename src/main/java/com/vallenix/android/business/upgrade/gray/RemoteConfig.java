/*
 * Data model for a remote configuration whose params carry a list of version upgrade rules. Each
 * rule holds source version-code and identity-code bounds, a target version, a package URL, a
 * change log, a minimum Android version and an ARM64 flag. Rules are exposed through getters, and
 * the package URL is returned normalized.
 */
package com.vallenix.android.business.upgrade.gray;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.UrlUtils;

public class RemoteConfig extends BaseData {

    public ParamsEntity params;

    /**
     * Guards only a missing params object. If params exists but has no rule list, this still
     * returns null, so callers must check for it.
     */
    public List<VersionUpgradeRule> getVersionUpgradeRules() {
        return params == null ? null : params.versionUpgradeRules;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }

    public static class ParamsEntity extends BaseData {

        public List<VersionUpgradeRule> versionUpgradeRules;
    }

    public static class VersionUpgradeRule extends BaseData {

        /**
         * These primitive fields keep Java defaults (0 or false) when they are never assigned.
         */
        public long minSrcVersionCode;
        public long maxSrcVersionCode;
        public long minIdentityCode;
        public long maxIdentityCode;
        public String destPackageUrl;
        public String destVersion;
        public String changeLog;
        public int minAndroidVersion;
        public boolean mustSupportARM64;

        public long getMinSrcVersionCode() {
            return minSrcVersionCode;
        }

        public long getMaxSrcVersionCode() {
            return maxSrcVersionCode;
        }

        public long getMinIdentityCode() {
            return minIdentityCode;
        }

        public long getMaxIdentityCode() {
            return maxIdentityCode;
        }

        public String getChangeLog() {
            return changeLog;
        }

        /**
         * Normalized the same way as VersionInfo.getUrl.
         */
        public String getDestPackageUrl() {
            return UrlUtils.normalize(destPackageUrl);
        }

        public String getDestVersion() {
            return destVersion;
        }

        public int getMinAndroidVersion() {
            return minAndroidVersion;
        }

        public boolean isMustSupportARM64() {
            return mustSupportARM64;
        }
    }
}
