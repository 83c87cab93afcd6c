/*
 * Looks for installed apps that can open a market details link for this app's package, and starts
 * that link. When the channel appears in one market's package name, the link goes to that market.
 * getMarketPackages takes its context from AppContextHolder, while openMarket uses the caller's
 * context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * App markets installed on the device that can show this app's page.
 */
public class AppMarketHelper {

    public static Intent marketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets startActivity work from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Packages of the installed markets; empty when there is none.
     */
    public static List<String> getMarketPackages() {
        List<String> packages = new ArrayList<>();
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return packages;
        }
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(marketIntent(context), PackageManager.MATCH_DEFAULT_ONLY);
        if (infos != null) {
            for (ResolveInfo info : infos) {
                // One market can expose several matching activities, so each package is listed
                // only once.
                if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                    packages.add(info.activityInfo.packageName);
                }
            }
        }
        return packages;
    }

    /**
     * Opens this app's page in a market, the one the app was installed from (channel) when it is
     * there; false when no market could be opened.
     */
    public static boolean openMarket(Context context, String channel) {
        List<String> packages = getMarketPackages();
        if (packages.isEmpty()) {
            return false;
        }
        Intent intent = marketIntent(context);
        if (!TextUtils.isEmpty(channel)) {
            for (String pkg : packages) {
                // This is a substring test: channel abc picks package com.abc.market. With no
                // match the intent stays unbound and the system picks the handler.
                if (pkg.contains(channel)) {
                    intent.setPackage(pkg);
                    break;
                }
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
