/*
 * Styles a media-playback notification. On Lollipop and later, apply hands a platform
 * Notification.MediaStyle, filled from the compact action indices and session token, to the
 * builder. The content-view hooks then return null so the platform draws the views. Below
 * Lollipop, the hooks inflate RemoteViews templates themselves: one button per action, plus a
 * cancel button shown or hidden by showCancelButton. The public fields are read only when the
 * builder calls these hooks, so they must be set before the notification is built.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.media.R;
/**
 * Notification style for media playback: action buttons, an optional media session token
 * and an optional cancel button.
 */
public class MediaNotificationStyle extends NotificationCompat.Style {
    /**
     * Null means no compact actions are chosen; both configureStyle and buildBigView treat null as
     * "none".
     */
    public int[] compactActionIndices = null;
    public MediaSessionCompat.Token sessionToken;
    public boolean showCancelButton;
    public PendingIntent cancelButtonIntent;

    /**
     * Sets the actions to show in the compact view; at most 3 of them are used.
     *
     * @param actionIndices The indices of the actions to show in the compact notification view.
     */
    public MediaNotificationStyle setShowActionsInCompactView(int... actionIndices) {
        // The varargs array is stored by reference, so later writes to a caller's array change
        // what is shown.
        compactActionIndices = actionIndices;
        return this;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        // The platform style is configured from this object's fields and installed on the wrapped
        // Notification.Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Notification.Builder builderImpl = builder.getBuilder();
            Notification.MediaStyle style = new Notification.MediaStyle();
            configureStyle(style);
            builderImpl.setStyle(style);
        } else if (showCancelButton) {
            // Below Lollipop, apply only sets the ongoing flag, and only when the cancel button is
            // shown; the views come from the two make*ContentView overrides.
            builder.getBuilder().setOngoing(true);
        }
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Null leaves the content view to the platform MediaStyle set up in apply.
            return null;
        }
        return buildBigView();
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        // Below Lollipop, the big content view is produced by buildCompactView, while
        // makeContentView above uses buildBigView.
        return buildCompactView();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public Notification.MediaStyle configureStyle(Notification.MediaStyle style) {
        int[] compactActionIndices = this.compactActionIndices;
        // Null fields are skipped, leaving those settings at the platform style's defaults.
        if (compactActionIndices != null) {
            style.setShowActionsInCompactView(compactActionIndices);
        }
        MediaSessionCompat.Token sessionToken = this.sessionToken;
        if (sessionToken != null) {
            // getToken on the compat token is cast to the platform MediaSession.Token that
            // setMediaSession needs.
            style.setMediaSession((MediaSession.Token) sessionToken.getToken());
        }
        return style;
    }

    public RemoteViews buildCompactView() {
        // At most five actions are shown. The count picks the template: up to three use the narrow
        // layout, so four actions select the wider one.
        int numActions = Math.min(mBuilder.mActions.size(), 5);
        RemoteViews layout = applyStandardTemplate(false, getCompactLayoutId(numActions), false);

        // Remove all actions from layout
        layout.removeAllViews(R.id.media_actions);

        // Add back required actions
        if (numActions > 0) {
            // Actions are added in builder order, starting from an emptied container so no
            // template child remains.
            for (int i = 0; i < numActions; i++) {
                NotificationCompat.Action action = mBuilder.mActions.get(i);
                RemoteViews button = buildActionButton(action);
                layout.addView(R.id.media_actions, button);
            }
        }

        // Handle cancel button.
        if (showCancelButton) {
            // The cancel button's alpha comes from an integer resource, and its click fires
            // cancelButtonIntent.
            layout.setViewVisibility(R.id.cancel_action, View.VISIBLE);
            layout.setInt(R.id.cancel_action, "setAlpha",
                    mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
            layout.setOnClickPendingIntent(R.id.cancel_action, cancelButtonIntent);
        } else {
            layout.setViewVisibility(R.id.cancel_action, View.GONE);
        }
        return layout;
    }

    public RemoteViews buildBigView() {
        RemoteViews layout = applyStandardTemplate(false, getNormalLayoutId(), true);
        int totalActionCount = mBuilder.mActions.size();
        int[] compactActionIndices = this.compactActionIndices;
        int numActionsInCompact;
        if (compactActionIndices == null) {
            numActionsInCompact = 0;
        } else {
            // Only the first three compact indices are used. A null array adds no buttons.
            numActionsInCompact = Math.min(compactActionIndices.length, 3);
        }

        // Remove all actions from layout
        layout.removeAllViews(R.id.media_actions);

        // Add back required actions
        if (numActionsInCompact > 0) {
            for (int i = 0; i < numActionsInCompact; i++) {
                // The bound check compares the loop position i with the action count. With two
                // actions and indices {0, 1, 2}, i = 2 throws "action 2 out of bounds (max 1)".
                if (i >= totalActionCount) {
                    throw new IllegalArgumentException(String.format(
                            "setShowActionsInCompactView: action %d out of bounds (max %d)",
                            Integer.valueOf(i), Integer.valueOf(totalActionCount - 1)));
                }
                // The button comes from the action at the chosen index, read from the field rather
                // than the local copy.
                NotificationCompat.Action action = mBuilder.mActions.get(this.compactActionIndices[i]);
                RemoteViews button = buildActionButton(action);
                layout.addView(R.id.media_actions, button);
            }
        }

        // Handle cancel button.
        if (showCancelButton) {
            // The end padder and the cancel button are shown exclusively of each other: one is
            // visible whenever the other is gone.
            layout.setViewVisibility(R.id.end_padder, View.GONE);
            layout.setViewVisibility(R.id.cancel_action, View.VISIBLE);
            layout.setOnClickPendingIntent(R.id.cancel_action, cancelButtonIntent);
            layout.setInt(R.id.cancel_action, "setAlpha",
                    mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
        } else {
            layout.setViewVisibility(R.id.end_padder, View.VISIBLE);
            layout.setViewVisibility(R.id.cancel_action, View.GONE);
        }
        return layout;
    }

    public final RemoteViews buildActionButton(NotificationCompat.Action action) {
        // An action with no intent still gets its icon but no click handler.
        boolean tombstone = action.getActionIntent() == null;
        RemoteViews button = new RemoteViews(mBuilder.mContext.getPackageName(),
                R.layout.notification_media_action);
        button.setImageViewResource(R.id.action0, action.getIcon());
        if (!tombstone) {
            button.setOnClickPendingIntent(R.id.action0, action.getActionIntent());
        }
        // Content descriptions are set only on API 15 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            button.setContentDescription(R.id.action0, action.getTitle());
        }
        return button;
    }

    public int getCompactLayoutId(int numActions) {
        // Three or fewer actions use the narrow template; more use the wide one.
        return numActions <= 3 ? R.layout.notification_template_big_media_narrow
                : R.layout.notification_template_big_media;
    }

    public int getNormalLayoutId() {
        return R.layout.notification_template_media;
    }
}
