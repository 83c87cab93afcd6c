/*
 * Assigns the holder's UbbView from the inflated row by id, failing with an exception if it is
 * missing.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_ti;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class KaoTiQuestionMaterialViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public KaoTiQuestionMaterialViewHolder_ViewBinding(KaoTiQuestionMaterialViewHolder holder, View source) {
        holder.ubbView = Utils.findRequiredViewAsType(source, R.id.ubb_view, "field 'ubbView'", UbbView.class);
    }

    @Override
    public void unbind() {
    }
}
