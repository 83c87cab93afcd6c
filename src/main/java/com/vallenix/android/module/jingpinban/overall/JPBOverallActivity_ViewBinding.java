/*
 * Butterknife binder that wires the activity's annotated view fields to views found in a source
 * view, and clears them again on unbind. The constructor looks up each required view by id and
 * casts it to the field's type, passing the field description for the lookup's error message.
 * unbind may run only once: it nulls its own target reference first, so a second call throws.
 */
package com.vallenix.android.module.jingpinban.overall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.overall.categorychat.CategoryChatView;

import butterknife.internal.Utils;

public class JPBOverallActivity_ViewBinding implements Unbinder {
  public JPBOverallActivity target;

  @UiThread
  public JPBOverallActivity_ViewBinding(JPBOverallActivity target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.studentNo = Utils.findRequiredViewAsType(source, R.id.student_no, "field 'studentNo'", TextView.class);
    // smartPenEntry is declared as a plain View, so it uses findRequiredView with no type cast.
    target.smartPenEntry = Utils.findRequiredView(source, R.id.smartpen_entry, "field 'smartPenEntry'");
    target.categoryChatView = Utils.findRequiredViewAsType(source, R.id.category_chat_view, "field 'categoryChatView'", CategoryChatView.class);
    target.primeServiceListView = Utils.findRequiredViewAsType(source, R.id.prime_service_list, "field 'primeServiceListView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    JPBOverallActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.studentNo = null;
    target.smartPenEntry = null;
    target.categoryChatView = null;
    target.primeServiceListView = null;
    target.scrollView = null;
  }
}
