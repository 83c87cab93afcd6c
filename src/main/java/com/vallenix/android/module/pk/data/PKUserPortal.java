/*
 * A PKUser that also carries a list of PkPortal entries, which is null when the JSON lacks
 * pkPortalVOS.
 */
package com.vallenix.android.module.pk.data;

import java.util.List;

public class PKUserPortal extends PKUser {
    public List<PkPortal> pkPortalVOS;

    public List<PkPortal> getPkPortalVOS() {
        return pkPortalVOS;
    }
}
