/*
 * Binds BaseInputFragment's views. The constructor looks up each required view by id in the
 * inflated layout and assigns it to the matching public field, cast to that field's type. Each
 * lookup gets a field description that the helper names in its error when the view is absent.
 * unbind leaves the fields as they are.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.speech.SpeechInputView;

import butterknife.internal.Utils;

public class BaseInputFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseInputFragment_ViewBinding(BaseInputFragment target, View source) {
    target.closeView = Utils.findRequiredViewAsType(source, R.id.input_close, "field 'closeView'", ImageView.class);
    target.confirmView = Utils.findRequiredView(source, R.id.input_confirm, "field 'confirmView'");
    target.editView = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'editView'", EditText.class);
    target.speechInputView = Utils.findRequiredViewAsType(source, R.id.input_speech_input, "field 'speechInputView'", SpeechInputView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.input_status, "field 'statusView'", TextView.class);
    target.lenView = Utils.findRequiredViewAsType(source, R.id.input_len, "field 'lenView'", TextView.class);
    target.cameraView = Utils.findRequiredView(source, R.id.input_camera, "field 'cameraView'");
    target.speechView = Utils.findRequiredViewAsType(source, R.id.input_speech, "field 'speechView'", ImageView.class);
    target.scenceRoot = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'scenceRoot'", ViewGroup.class);
    target.senceView = Utils.findRequiredView(source, R.id.content, "field 'senceView'");
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
