/*
 * Assigns the four TeacherContentFragment view fields from a source view, and each one is required
 * and type-checked. unbind does nothing, so the fields keep their views after unbinding.
 */
package com.vallenix.android.module.jingpinban.teacher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class TeacherContentFragment_ViewBinding implements Unbinder {
  @UiThread
  public TeacherContentFragment_ViewBinding(TeacherContentFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, and it names the field in the message.
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherDesc = Utils.findRequiredViewAsType(source, R.id.teacher_desc, "field 'teacherDesc'", TextView.class);
    target.tagListView = Utils.findRequiredViewAsType(source, R.id.teacher_tag_list, "field 'tagListView'", LinearLayout.class);
    target.lectureList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lectureList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
