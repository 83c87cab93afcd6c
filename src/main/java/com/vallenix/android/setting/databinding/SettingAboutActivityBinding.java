/*
 * Turns the setting_about_activity layout into a LinearLayout view tree and holds fourteen of its
 * descendants in final fields. Among them are several AccountItemLayout rows, plain text views and
 * a TitleBar. inflate builds the tree and hands its root to bind. bind looks up each child in turn
 * and stops at the first one that cannot be found, naming it in a NullPointerException. A returned
 * instance therefore holds every field non-null.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import com.vallenix.android.setting.account.AccountItemLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingAboutActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView aboutLogo;

    @NonNull
    public final AccountItemLayout agreement;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final TextView complainEmail;

    @NonNull
    public final TextView complainPhone;

    @NonNull
    public final AccountItemLayout episodeTest;

    @NonNull
    public final AccountItemLayout legal;

    @NonNull
    public final TextView officialWeibo;

    @NonNull
    public final TextView officialWeixin;

    @NonNull
    public final AccountItemLayout privacy;

    @NonNull
    public final TextView textPhoneNumber;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AccountItemLayout updateVersion;

    /**
     * Assigns each view as passed, with no checks. The many TextView and AccountItemLayout
     * parameters are positional, so a caller that bypasses bind must keep their order exactly.
     */
    public SettingAboutActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutLogo, @NonNull AccountItemLayout agreement, @NonNull TextView appNameText, @NonNull TextView appVersion, @NonNull TextView complainEmail, @NonNull TextView complainPhone, @NonNull AccountItemLayout episodeTest, @NonNull AccountItemLayout legal, @NonNull TextView officialWeibo, @NonNull TextView officialWeixin, @NonNull AccountItemLayout privacy, @NonNull TextView textPhoneNumber, @NonNull TitleBar titleBar, @NonNull AccountItemLayout updateVersion) {
        this.rootView = rootView;
        this.aboutLogo = aboutLogo;
        this.agreement = agreement;
        this.appNameText = appNameText;
        this.appVersion = appVersion;
        this.complainEmail = complainEmail;
        this.complainPhone = complainPhone;
        this.episodeTest = episodeTest;
        this.legal = legal;
        this.officialWeibo = officialWeibo;
        this.officialWeixin = officialWeixin;
        this.privacy = privacy;
        this.textPhoneNumber = textPhoneNumber;
        this.titleBar = titleBar;
        this.updateVersion = updateVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while not attaching lets the inflater size the root's layout params
        // for that parent. The view is attached on the next step only when asked, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.setting_about_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingAboutActivityBinding bind(@NonNull View rootView) {
        // Look up every child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id at the
        // first child that was not found.
        missingId: {
            id = R.id.about_logo;
            ImageView aboutLogo = rootView.findViewById(id);
            if (aboutLogo == null) {
                break missingId;
            }
            id = R.id.agreement;
            // The found view is cast to AccountItemLayout on assignment. A different view class
            // under this ID ends in ClassCastException, not in the missing-view message.
            AccountItemLayout agreement = rootView.findViewById(id);
            if (agreement == null) {
                break missingId;
            }
            id = R.id.app_name_text;
            TextView appNameText = rootView.findViewById(id);
            if (appNameText == null) {
                break missingId;
            }
            id = R.id.app_version;
            TextView appVersion = rootView.findViewById(id);
            if (appVersion == null) {
                break missingId;
            }
            id = R.id.complain_email;
            TextView complainEmail = rootView.findViewById(id);
            if (complainEmail == null) {
                break missingId;
            }
            id = R.id.complain_phone;
            TextView complainPhone = rootView.findViewById(id);
            if (complainPhone == null) {
                break missingId;
            }
            id = R.id.episode_test;
            AccountItemLayout episodeTest = rootView.findViewById(id);
            if (episodeTest == null) {
                break missingId;
            }
            id = R.id.legal;
            AccountItemLayout legal = rootView.findViewById(id);
            if (legal == null) {
                break missingId;
            }
            id = R.id.official_weibo;
            TextView officialWeibo = rootView.findViewById(id);
            if (officialWeibo == null) {
                break missingId;
            }
            id = R.id.official_weixin;
            TextView officialWeixin = rootView.findViewById(id);
            if (officialWeixin == null) {
                break missingId;
            }
            id = R.id.privacy;
            AccountItemLayout privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }
            id = R.id.text_phone_number;
            TextView textPhoneNumber = rootView.findViewById(id);
            if (textPhoneNumber == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.update_version;
            AccountItemLayout updateVersion = rootView.findViewById(id);
            if (updateVersion == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout.
            return new SettingAboutActivityBinding((LinearLayout) rootView, aboutLogo, agreement, appNameText, appVersion, complainEmail, complainPhone, episodeTest, legal, officialWeibo, officialWeixin, privacy, textPhoneNumber, titleBar, updateVersion);
        }
        // Example: if every lookup up to legal succeeds but official_weibo is absent, id holds
        // R.id.official_weibo. The message then ends with a name of the form
        // package:id/official_weibo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
