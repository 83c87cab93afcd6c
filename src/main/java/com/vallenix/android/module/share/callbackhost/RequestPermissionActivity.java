/*
 * Closes a permission request: onPermissionResult turns the answer into RESULT_OK or
 * RESULT_CANCELED for the caller and then finishes the host.
 */
package com.vallenix.android.module.share.callbackhost;

import android.app.Activity;

/**
 * Invisible host that asks for a permission on behalf of a share; the answer comes back through
 * RequestPermissionActivityCallback, and the host closes with it.
 */
public class RequestPermissionActivity extends Activity {

    public void onPermissionResult(boolean granted) {
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
