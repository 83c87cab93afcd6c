/*
 * Maps integer share channel ids to display names, icon resources and concrete share targets, and
 * wraps share info in the providers those targets consume. The two maps use the same keys, 0 to 6,
 * so a caller can look up a label and an icon for any id it also passes to createChannel.
 * createChannel builds the target for an id and needs a provider. providerOf makes one that always
 * returns a single fixed ShareInfo, and lazyProviderOf makes one that asks another provider at
 * load time.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.module.share.R;
import com.vallenix.android.module.share.ShareInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseShareInfoProvider;
import unnamed.ComplainShareAction;
import unnamed.WeiboShareChannel;
import unnamed.VallenixShareTarget;
import unnamed.QqShareTarget;
import unnamed.QzoneShareTarget;
import unnamed.ShareTarget;
import unnamed.WechatShareHandler;
import unnamed.WechatTimelineShareTarget;

public class ShareHelper {
    public static final Map<Integer, String> shareChannelNames = new HashMap<Integer, String>() {
        {
            put(2, "QQ");
            put(0, "朋友圈");
            put(1, "微信");
            put(3, "QQ空间");
            put(4, "新浪微博");
            put(5, "圈子");
            put(6, "举报");
        }
    };

    public static final Map<Integer, Integer> shareChannelIcons = new HashMap<Integer, Integer>() {
        {
            put(2, R.drawable.share_qq);
            put(0, R.drawable.share_wechat_timeline);
            put(1, R.drawable.share_wechat);
            put(3, R.drawable.share_qzone);
            put(4, R.drawable.share_weibo);
            put(5, R.drawable.share_vallenix);
            put(6, R.drawable.share_complain);
        }
    };

    /**
     * Ids 0, 1, 2, 3, 5 and 6 each get their own target class. Id 4 and any id not listed fall
     * through the switch to WeiboShareChannel, so this never returns null.
     */
    public static ShareTarget createChannel(int channel, ShareTarget.ShareInfoProvider shareInfoProvider) {
        switch (channel) {
            case 2:
                return new QqShareTarget(shareInfoProvider);
            case 1:
                return new WechatShareHandler(shareInfoProvider);
            case 0:
                return new WechatTimelineShareTarget(shareInfoProvider);
            case 3:
                return new QzoneShareTarget(shareInfoProvider);
            case 5:
                return new VallenixShareTarget(shareInfoProvider);
            case 6:
                // For id 6 the tag string is built from the id, which gives "share_6".
                return new ComplainShareAction(shareInfoProvider, -1L, "share_" + channel, null, null, null);
        }
        return new WeiboShareChannel(shareInfoProvider);
    }

    public static ShareTarget.ShareInfoProvider providerOf(final ShareInfo shareInfo, int type) {
        return new BaseShareInfoProvider() {
            @Override
            public ShareInfo loadShareInfo() {
                return shareInfo;
            }
        };
    }

    /**
     * loadShareInfo delegates to the wrapped provider's getShareInfo. The info is therefore
     * fetched only when the target loads it, and any exception thrown there passes out of
     * loadShareInfo.
     */
    public static ShareTarget.ShareInfoProvider lazyProviderOf(final ShareTarget.ShareInfoProvider provider, int type) {
        return new BaseShareInfoProvider() {
            @Override
            public ShareInfo loadShareInfo() throws Exception {
                return provider.getShareInfo();
            }
        };
    }

}
