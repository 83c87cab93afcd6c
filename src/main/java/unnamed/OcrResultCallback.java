/*
 * Acts as an IntentLauncher whose start calls hand the intent to the input dialog's recognition
 * launcher instead of starting it. The recognized text comes back in a callback and is written
 * into the edit text. Both start methods behave the same, and the request code and options are
 * dropped.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.vallenix.android.question.common.dialog.WritingInputDialog;

/**
 * Opens the OCR screen through the input dialog's result launcher and puts the recognized text
 * into the edit text: over the selection, or at the cursor when nothing is selected.
 */
public class OcrResultCallback implements IntentLauncher {
    public final WritingInputDialog dialog;
    public final EditText editText;

    public OcrResultCallback(WritingInputDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        WritingInputDialog.RecognitionLauncher launcher = dialog.getRecognitionLauncher();
        if (launcher == null) {
            // Without a launcher the intent is dropped without any notice.
            return;
        }
        launcher.launchForResult(intent, text -> {
            // Empty text or a missing edit text leaves the field unchanged.
            if (StringUtils.isEmpty(text) || editText == null) {
                return;
            }
            Editable editable = editText.getText();
            if (editable != null) {
                // The selection ends are sorted and clamped to zero, because a selection can run
                // backwards and either end can be -1. For example, start 8 and end 3 replace the
                // range 3 to 8, and -1 and -1 insert at 0.
                int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
                int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
                editable.replace(start, end, text);
            }
        });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The request code is not used; the result always arrives through the launcher callback.
        startActivity(intent, options);
    }
}
