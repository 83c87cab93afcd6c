/*
 * Static helpers that build and send analytics events for the member pages. loadMemberState
 * fetches the member state asynchronously, and the event builders add the member type, status and
 * end date when a state is given. Every event starts from EventBuilder.obtain. The track methods
 * send theirs through sendAndRecycleLocal, while createVipRightsEvent returns its builder so the
 * caller can add fields and send it.
 */
package com.vallenix.android.module.vip.utils;

import android.content.Intent;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;

import unnamed.EventBuilder;
import unnamed.ValueConsumer;
import unnamed.VipMemberManager;

/**
 * Events of the member pages; they carry the user's member state.
 */
public final class VipEventUtils {

    /**
     * There are no instances; every member is static.
     */
    private VipEventUtils() {
    }

    /**
     * The consumer gets the state of the member type, or null when it cannot be loaded.
     */
    public static void loadMemberState(int memberType, ValueConsumer<UserMemberState> consumer) {
        // A failure reaches the consumer as a null value rather than as an error, so callers must
        // handle null.
        VipMemberManager.getInstance().getMemberState(memberType)
                .subscribe(consumer::accept, throwable -> consumer.accept(null));
    }

    public static EventBuilder createVipRightsEvent(String rightsModule, UserMemberState state) {
        EventBuilder builder = EventBuilder.obtain();
        // Without a state, only the module name is recorded.
        if (state != null) {
            builder.putNumber("vip_type", state.getMemberType());
            builder.putString("vip_status", state.isMember() ? "会员" : "非会员");
            builder.putDate("vip_enddate", state.getExpireTime());
        }
        builder.putString("vip_rights_module", rightsModule);
        return builder;
    }

    public static void trackMorningRead(ArticleListBean article, String page) {
        EventBuilder builder = EventBuilder.obtain().putString("page", page);
        // The article id is added only when both the article and its summary are present; the page
        // is always sent.
        if (article != null && article.getArticleSummary() != null) {
            builder.putNumber("article_id", article.getArticleSummary().getId());
        }
        builder.sendAndRecycleLocal("fb_vip_morning_read_play");
    }

    /**
     * allowed: whether the user may read the book as a member; null when not known yet.
     */
    public static void trackEbookRead(String event, int memberType, EBookItemBean ebook, Intent intent, Boolean allowed) {
        EventBuilder builder = EventBuilder.obtain().putNumber("vip_type", memberType);
        if (ebook != null) {
            builder.putNumber("ebook_id", ebook.getEBookContentId());
            builder.putString("ebook_name", ebook.getTitle());
        }
        if (allowed != null) {
            builder.putString("vip_status", allowed ? "会员" : "非会员");
        }
        // The source extra is copied only when the opening intent carries one.
        if (intent != null && intent.getStringExtra("fb_source") != null) {
            builder.putString("fb_source", intent.getStringExtra("fb_source"));
        }
        builder.sendAndRecycleLocal(event);
    }
}
