/*
 * Finds which installed activities accept an image ACTION_SEND for each channel in ShareChannel
 * and keeps the result in targets of one shared instance. channelPackages maps each channel to a
 * package name and excludedActivities lists activity names to skip; both are filled once in static
 * blocks. reloadTargets must be called, directly or through refresh, before targets holds
 * anything.
 */
package com.vallenix.android.base.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppContextHolder;

public class Share {
    public static enum ShareChannel {WEIXIN, WEIXIN_TIMELINE, WEIBO, QQ, QZONE}

    public static Share instance = null;

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static Share getInstance() {
        if (instance == null) {
            synchronized (Share.class) {
                if (instance == null) {
                    instance = new Share();
                }
            }
        }
        return instance;
    }

    public static class ShareTarget {
        public ShareTarget(String packageName, String className) {

        }

    }

    public static Map<ShareChannel, String> channelPackages = new HashMap<ShareChannel, String>();

    static {
        channelPackages.put(ShareChannel.WEIXIN, "com.tencent.mm");
        channelPackages.put(ShareChannel.WEIXIN_TIMELINE, "com.tencent.mm");
        channelPackages.put(ShareChannel.WEIBO, "com.sina.weibo");
        channelPackages.put(ShareChannel.QQ, "com.tencent.mobileqq");
        channelPackages.put(ShareChannel.QZONE, "com.qzone");
    }

    public Map<ShareChannel, ShareTarget> targets = new HashMap<ShareChannel, ShareTarget>();

    public static final Set<String> excludedActivities = new HashSet<String>();

    static {
        excludedActivities.add("com.tencent.mobileqq.activity.qfileJumpActivity");
        excludedActivities.add("cooperation.qlink.QlinkShareJumpActivity");
        excludedActivities.add("cooperation.qqfav.widget.QfavJumpActivity");
        excludedActivities.add("com.sina.weibo.story.publisher.StoryDispatcher");
        excludedActivities.add("com.sina.weibo.weiyou.share.WeiyouShareDispatcher");
    }

    public final void reloadTargets() {
        // Clearing first means a channel whose app no longer resolves drops out instead of keeping
        // a stale entry.
        targets.clear();
        String type = "image/*";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        PackageManager packageManager = AppContextHolder.getInstance().getContext().getPackageManager();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo info : resInfo) {
            for (ShareChannel key : channelPackages.keySet()) {
                // For the WEIXIN package both WEIXIN and WEIXIN_TIMELINE are set to fixed activity
                // names whatever the current key; for other packages the matching key gets this
                // activity unless it is excluded, and the key loop then stops.
                if (info.activityInfo.packageName.equals(channelPackages.get(ShareChannel.WEIXIN))) {
                    targets.put(ShareChannel.WEIXIN,
                            new ShareTarget(channelPackages.get(ShareChannel.WEIXIN),
                                    "com.tencent.mm.ui.tools.ShareImgUI"));
                    targets.put(ShareChannel.WEIXIN_TIMELINE,
                            new ShareTarget(
                                    channelPackages.get(ShareChannel.WEIXIN_TIMELINE),
                                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                } else if (info.activityInfo.packageName.equals(channelPackages.get(key))) {
                    if (excludedActivities.contains(info.activityInfo.name)) {
                        continue;
                    }
                    // Later resolved activities of the same package overwrite earlier ones, so
                    // with two non-excluded activities in a package the one listed last by
                    // queryIntentActivities wins.
                    targets.put(key, new ShareTarget(channelPackages.get(key), info.activityInfo.name));
                    break;
                }
            }
        }
    }

    public void refresh() {
        reloadTargets();
    }
}
