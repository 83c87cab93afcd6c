/*
 * Connects an episode's book notes to the pen sync manager and to a SmartpenView listener. When
 * the episode has books, one SyncListener is added to the PenSyncManager singleton and forwards
 * sync start and end as a state flag. It is removed when the owner is destroyed. The class also
 * opens the first book's page view through Router and keeps a one-time guide flag in the "video"
 * shared preferences.
 */
package com.vallenix.android.module.video.refact.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.BookNote;
import com.vallenix.android.business.ke.data.Episode;

import unnamed.CollectionUtils2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PenSyncManager;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.SmartpenView;
import unnamed.StringKeys;

/**
 * 智能笔功能相关业务逻辑
 */
public class SmartpenPresenter {
    public Episode episode;

    /**
     * Kept in a field so that the destroy hook removes the same instance that was added.
     */
    public PenSyncManager.SyncListener bookListener;
    public SmartpenView.Listener listener;

    public SmartpenPresenter(LifecycleOwner owner, @NonNull Episode episode) {
        this.episode = episode;
        // The hook is added before registering so that the listener added next is always removed
        // on destroy.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (bookListener != null) {
                    PenSyncManager.getInstance().removeListener(bookListener);
                }
            }
        });
        registerBookListener(episode);
    }

    public final void registerBookListener(@NonNull Episode episode) {
        // Episodes without book notes or with an empty book list get no sync listener.
        if (episode.bookNote == null || CollectionUtils2.isEmpty(episode.bookNote.books)) {
            return;
        }
        // listener is null during the constructor's call, so onBookFound only fires when this
        // method runs after setListener.
        if (episode.bookNote.hasNote && listener != null) {
            listener.onBookFound();
        }
        if (bookListener == null) {
            bookListener = new PenSyncManager.SyncListener() {
                @Override
                public void onSyncStart() {
                    // Null checks let sync events arrive before setListener and be dropped.
                    if (listener != null) {
                        listener.onSyncStateChanged(true);
                    }
                }

                @Override
                public void onSyncEnd() {
                    if (listener != null) {
                        listener.onSyncStateChanged(false);
                    }
                }
            };
        }
        PenSyncManager.getInstance().addListener(bookListener);
    }

    public void setListener(SmartpenView.Listener listener) {
        this.listener = listener;
    }

    public void openBookView(Context context) {
        // Only the first book is opened. Example: bookId "b1" and start page 3 give the route
        // "/smartpen/book/view/b1?pageIndex=3".
        if (episode != null && episode.bookNote != null && !CollectionUtils2.isEmpty(episode.bookNote.books)) {
            BookNote.BookInfo firstBookInfo = episode.bookNote.books.get(0);
            String path = String.format("/smartpen/book/view/%s?pageIndex=%s", firstBookInfo.bookId, firstBookInfo.getStartPageIndex());
            Router.getInstance().open(context, path);
        }
    }

    public static void markGuideShown() {
        String key = StringKeys.key("guide.smartpen");
        SharedPrefs.put("video", key, true);
    }

    /**
     * Default false, so the guide is shown until markGuideShown stores true.
     */
    public static boolean shouldShowGuide() {
        String key = StringKeys.key("guide.smartpen");
        return !SharedPrefs.get("video", key, false);
    }
}
