/*
 * Builds the dialog's text in onCreate from the list it was given and wires both buttons. The list
 * may be null, because BookListActivity passes null for a payload of another type. The message
 * shows a question count only when one can be counted.
 */
package com.vallenix.android.smartpen.book.list;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.smartpen.book.data.QuestionRecognitionList;
import com.vallenix.android.smartpen.book.databinding.SmartpenQuestionRecognitionDialogBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import unnamed.Router;

/**
 * Tells that teachers corrected questions written with the pen; the positive button opens the
 * conversations with them.
 */
public class QuestionRecognitionDialog extends BaseDialog {
    public final QuestionRecognitionList recognitionList;
    public SmartpenQuestionRecognitionDialogBinding binding;

    public QuestionRecognitionDialog(Context context, DialogManager dialogManager, QuestionRecognitionList recognitionList,
                                     DialogListener callback) {
        super(context, dialogManager, callback);
        this.recognitionList = recognitionList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmartpenQuestionRecognitionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The count is 0 when either the wrapper or its inner list is null, so both null cases
        // fall back to the message without a count.
        int count = recognitionList == null || recognitionList.recognitionList == null ? 0 : recognitionList.recognitionList.size();
        binding.title.setText("题目已批改");
        binding.messageTitle.setText("老师批改了你用智慧笔写的题目");
        // Example: three recognized questions put 3 into the counted message, while a count of
        // zero uses the short text.
        binding.messageContent.setText(count > 0 ? String.format("共%d道题，去和老师聊聊吧", count) : "去和老师聊聊吧");
        binding.btnNegative.setText("稍后再看");
        binding.btnPositive.setText("去查看");
        binding.btnNegative.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnPositive.setOnClickListener(v -> {
            // Opens the conversation list with the dialog's context before dismissing. Both
            // buttons then report the click to Sensors analytics.
            Router.getInstance().open(getContext(), "/im/conversation/list");
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
