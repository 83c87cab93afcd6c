/*
 * Turns the settings_activity layout into a RelativeLayout view tree and holds ten of its
 * descendants in final fields. Nine are setting rows typed as ProfileItem or SwitchProfileItem,
 * and one is a TitleBar. inflate builds the tree and passes the root to bind. bind looks up each
 * child in a fixed order and throws a NullPointerException naming the first missing ID. A returned
 * instance therefore has no null field.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.SwitchProfileItem;
import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProfileItem cellAbout;

    @NonNull
    public final ProfileItem cellCleanCache;

    @NonNull
    public final ProfileItem cellFeedback;

    /**
     * The only row held as SwitchProfileItem; every other row is held as ProfileItem.
     */
    @NonNull
    public final SwitchProfileItem cellLiveAlert;

    @NonNull
    public final ProfileItem cellPermissionManage;

    @NonNull
    public final ProfileItem cellPrivacyNote;

    @NonNull
    public final ProfileItem cellRecommendConfig;

    @NonNull
    public final ProfileItem cellServicePhone;

    @NonNull
    public final ProfileItem cellThirdSdkList;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the views in the order bind finds them. Eight parameters share the ProfileItem type,
     * so a wrong argument order compiles but stores mismatched rows.
     */
    public SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull ProfileItem cellAbout, @NonNull ProfileItem cellCleanCache, @NonNull ProfileItem cellFeedback, @NonNull SwitchProfileItem cellLiveAlert, @NonNull ProfileItem cellPermissionManage, @NonNull ProfileItem cellPrivacyNote, @NonNull ProfileItem cellRecommendConfig, @NonNull ProfileItem cellServicePhone, @NonNull ProfileItem cellThirdSdkList, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.cellAbout = cellAbout;
        this.cellCleanCache = cellCleanCache;
        this.cellFeedback = cellFeedback;
        this.cellLiveAlert = cellLiveAlert;
        this.cellPermissionManage = cellPermissionManage;
        this.cellPrivacyNote = cellPrivacyNote;
        this.cellRecommendConfig = cellRecommendConfig;
        this.cellServicePhone = cellServicePhone;
        this.cellThirdSdkList = cellThirdSdkList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching happens on the next step when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        // Look up every child view; the first missing one is reported by its resource name.
        int id;
        // id is set before each search, so a break out of this block leaves it naming the first
        // child that was not found.
        missingId: {
            id = R.id.cell_about;
            ProfileItem cellAbout = rootView.findViewById(id);
            if (cellAbout == null) {
                break missingId;
            }
            id = R.id.cell_clean_cache;
            ProfileItem cellCleanCache = rootView.findViewById(id);
            if (cellCleanCache == null) {
                break missingId;
            }
            id = R.id.cell_feedback;
            ProfileItem cellFeedback = rootView.findViewById(id);
            if (cellFeedback == null) {
                break missingId;
            }
            id = R.id.cell_live_alert;
            // The result is cast to SwitchProfileItem on assignment. A view of another class under
            // this ID fails with ClassCastException, not with the missing-view message.
            SwitchProfileItem cellLiveAlert = rootView.findViewById(id);
            if (cellLiveAlert == null) {
                break missingId;
            }
            id = R.id.cell_permission_manage;
            ProfileItem cellPermissionManage = rootView.findViewById(id);
            if (cellPermissionManage == null) {
                break missingId;
            }
            id = R.id.cell_privacy_note;
            ProfileItem cellPrivacyNote = rootView.findViewById(id);
            if (cellPrivacyNote == null) {
                break missingId;
            }
            id = R.id.cell_recommend_config;
            ProfileItem cellRecommendConfig = rootView.findViewById(id);
            if (cellRecommendConfig == null) {
                break missingId;
            }
            id = R.id.cell_service_phone;
            ProfileItem cellServicePhone = rootView.findViewById(id);
            if (cellServicePhone == null) {
                break missingId;
            }
            id = R.id.cell_third_sdk_list;
            ProfileItem cellThirdSdkList = rootView.findViewById(id);
            if (cellThirdSdkList == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The cast needs the root to be a RelativeLayout.
            return new SettingsActivityBinding((RelativeLayout) rootView, cellAbout, cellCleanCache, cellFeedback, cellLiveAlert, cellPermissionManage, cellPrivacyNote, cellRecommendConfig, cellServicePhone, cellThirdSdkList, titleBar);
        }
        // Example: if cell_about and cell_clean_cache are found but cell_feedback is not, id holds
        // R.id.cell_feedback. That is the name reported, whatever follows it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
