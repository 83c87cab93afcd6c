/*
 * Binds the title text and the key-point list of KpDetailSubDetailView from the container passed
 * to ButterKnife.bind in its constructor. Both ids must exist under that container, or
 * construction fails with the field name in the message.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class KpDetailSubDetailView_ViewBinding implements Unbinder {
  @UiThread
  public KpDetailSubDetailView_ViewBinding(KpDetailSubDetailView target, View source) {
    target.reviewAdviceTitleTxt = Utils.findRequiredViewAsType(source, R.id.review_advice_title_txt, "field 'reviewAdviceTitleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
