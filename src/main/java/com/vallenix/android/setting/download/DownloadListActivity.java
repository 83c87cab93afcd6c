/*
 * Shows the download list screen, registered under the route path "/download/list". Each of its
 * four entries sends a tap through the router to the matching download route. The click wiring
 * comes from the companion binding class, which forwards every entry's click to onClick.
 */
package com.vallenix.android.setting.download;

import android.view.View;

import butterknife.OnClick;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.Router;

@Route("/download/list")
public class DownloadListActivity extends BaseActivity {

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // One handler serves all four entries, so it branches on the view id; an id matching none
        // of them opens nothing but is still passed to the click tracker below.
        if (R.id.download_lecture == view.getId()) {
            Router.getInstance().open(this, "/download/lecture");
        } else if (R.id.download_material == view.getId()) {
            Router.getInstance().open(this, "/download/material");
        } else if (R.id.download_note == view.getId()) {
            Router.getInstance().open(this, "/download/note");
        } else if (R.id.download_group_file == view.getId()) {
            Router.getInstance().open(this, "/download/group/file");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_download_list;
    }
}
