/*
 * Shows a list of strings in a platform AlertDialog hosted by a DialogFragment. show stores the
 * items and the click listener in fields before showing, and onCreateDialog builds the dialog from
 * those fields. The three-argument show is therefore the entry point that prepares it. The
 * remaining lifecycle overrides call super first and then report the event to
 * SensorsDataAutoTrackHelper for analytics.
 */
package com.vallenix.android.im.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ListPickerDialog extends DialogFragment {
    /**
     * Receives the dialog and the index of the clicked entry in items; an AlertDialog built with
     * setItems closes after an item click.
     */
    public DialogInterface.OnClickListener listender;
    public String[] items;
    public String tag = "listPicker";

    public void show(String[] items, FragmentManager fm, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.listender = listener;
        // Every instance shows under the same fragment tag, "listPicker".
        show(fm, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // items and listender are read here, so they must already hold what show stored.
        builder.setItems(items, listender);
        return builder.create();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
