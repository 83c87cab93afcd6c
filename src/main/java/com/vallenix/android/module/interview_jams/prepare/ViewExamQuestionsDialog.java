/*
 * Builds a dialog on BaseDialog from a context and a dialog manager, passing null as the third
 * constructor argument. Its public fields hold the title, close button, number strip, material and
 * question switches and the content view that make up the dialog; the class itself adds no
 * behavior.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ubb.UbbView;

import unnamed.BaseDialog;

/**
 * Dialog of the exam questions of an interview jam: a strip of question numbers, a switch between
 * material and question, and the chosen content.
 */
public class ViewExamQuestionsDialog extends BaseDialog {
    public TextView title;
    public ImageView closeBtn;
    public RecyclerView numberRecyclerView;
    public TextView viewMaterial;
    public TextView viewQuestion;
    public TextView contentTitle;
    public UbbView content;

    public ViewExamQuestionsDialog(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null);
    }
}
