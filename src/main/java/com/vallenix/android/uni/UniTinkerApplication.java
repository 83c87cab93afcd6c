/*
 * Boots the app through the Tinker loader by passing TinkerApplication its flags, the name of the
 * real application class to delegate to, and the loader class.
 */
package com.vallenix.android.uni;

import com.tencent.tinker.loader.app.TinkerApplication;

public class UniTinkerApplication extends TinkerApplication {

    public UniTinkerApplication() {
        super(15, //tinkerFlags
                "com.vallenix.android.uni.UniApplication", //delegateClassName
                "com.tencent.tinker.loader.TinkerLoader", //loaderClassName
                false, //tinkerLoadVerifyFlag
                false
        );
    }
}
