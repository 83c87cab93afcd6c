/*
 * Turns the tab_episode_today_period_time layout into a LinearLayout view tree and holds its
 * single TextView child. inflate builds the tree and passes the root to bind, which returns the
 * holder or throws if the child is missing.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class TabEpisodeTodayPeriodTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView periodTime;

    public TabEpisodeTodayPeriodTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView periodTime) {
        this.rootView = rootView;
        this.periodTime = periodTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabEpisodeTodayPeriodTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabEpisodeTodayPeriodTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The view is added on the next step when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_episode_today_period_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabEpisodeTodayPeriodTimeBinding bind(@NonNull View rootView) {
        // Look up the child view; if it is missing, report it by its resource name.
        int id;
        // With one lookup, a break can only leave id at R.id.period_time.
        missingId: {
            id = R.id.period_time;
            TextView periodTime = rootView.findViewById(id);
            if (periodTime == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout.
            return new TabEpisodeTodayPeriodTimeBinding((LinearLayout) rootView, periodTime);
        }
        // A missing period_time yields a message ending in a name of the form
        // package:id/period_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
