/*
 * Shows an overlay that asks the user to rate the app, share it, or be reminded later. The layout
 * is inflated in createView, and bindViews runs afterwards in onActivityCreated, so the view
 * helper it uses already exists. Each choice logs a statistics event and records the outcome with
 * the rate-prompt manager. Rating and "next time" close the overlay; sharing opens a share dialog
 * and leaves the overlay in place.
 */
package com.vallenix.android.module.rateapp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.rateapp.R;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardLauncher;
import unnamed.AppMarketHelper;
import unnamed.CollectionUtils2;
import unnamed.TikuCourseSetManager;
import unnamed.RateAppDialog;
import unnamed.RatePromptManager;
import unnamed.StatisticsLogger;
import unnamed.ViewHelper2;

public class RateGuideFragment extends FbFragment {

  public ViewHelper2 viewHolder;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    bindViews();
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View container0 = inflater.inflate(R.layout.rateapp_guide_fragment, container, false);
    viewHolder = new ViewHelper2(container0);
    return container0;
  }

  /**
   * Also reached by tapping the mask outside the dialog, so dismissing the overlay counts as
   * choosing "next time"; the counter is reset and the timestamp updated.
   */
  public final void onNextTimeClicked() {
    StatisticsLogger.getInstance()
        .onEvent(getActivity(), "fb_android_next_time");
    RatePromptManager.markNextTime();
    RatePromptManager.resetCount();
    RatePromptManager.updateTimestamp();
    dismiss();
  }

  public final void dismiss() {
    AnswerCardLauncher.removeFragment(this, R.anim.view_out_alpha);
  }

  public final void onRateClicked() {
    StatisticsLogger.getInstance()
        .onEvent(getActivity(), "fb_android_evaluation");
    // The app is marked as rated before a market is opened, so it stays marked even if only the
    // fallback dialog appears.
    RatePromptManager.markRated();
    String channel = FbAppConfig.getInstance().getChannelName();
    // Fall back to a dialog when no app market could be opened
    if (!AppMarketHelper.openMarket(getContext(), channel)) {
      new RateAppDialog(getFbActivity(), getFbActivity().getDialogManager(), null).show();
    }
    dismiss();
  }

  public final void showShareDialog() {
    // The lambda runs once per share channel and builds the share info when that channel is used,
    // reading the current course set name at that moment.
    new ShareDialog(getFbActivity(), getDialogManager(), channel -> {
      String course = TikuCourseSetManager.getInstance().getCourseSet().getName();
      ShareInfo info = new ShareInfo();
      info.setTitle(FbAppConfig.getInstance().getAppName());
      info.setDescription(getString(R.string.rateapp_share_description,
          course));
      info.setText(getString(R.string.rateapp_share_description,
          course) + getDownloadUrl());
      info.setJumpUrl(getDownloadUrl());
      return ShareHelper.providerOf(info, channel);
    }, new int[]{0, 1, 2, 3, 4}).showDialog(false);

    StatisticsLogger.getInstance()
        .onEvent(getActivity(), "fb_android_share");
    // Sharing is recorded as soon as the dialog is opened, whether or not the user completes a
    // share.
    RatePromptManager.markShared();
    RatePromptManager.resetCount();
    RatePromptManager.updateTimestamp();
  }

  public final void bindViews() {
    ViewHelper2 $ = viewHolder;
    $.setText(R.id.title,
        getString(R.string.rateapp_guide_title, FbAppConfig.getInstance().getAppName()));
    $.setOnClickListener(R.id.rate, v -> {
      onRateClicked();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    $.setOnClickListener(R.id.share, v -> {
      showShareDialog();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    $.setOnClickListener(R.id.cancel, v -> {
      onNextTimeClicked();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    // Giving the content its own click listener makes it consume taps, so a tap inside the dialog
    // does not reach the mask and close it as "next time".
    $.setOnClickListener(R.id.dialog_content, v -> {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    $.setOnClickListener(R.id.dialog_mask, v -> {
      onNextTimeClicked();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    // The rate button is hidden when there are no market packages to open.
    if (CollectionUtils2.isEmpty(AppMarketHelper.getMarketPackages())) {
      viewHolder.setVisible(R.id.rate, false);
    }
  }

  public final String getDownloadUrl() {
    return "https://www.edu-app.example/page/download";
  }
}
