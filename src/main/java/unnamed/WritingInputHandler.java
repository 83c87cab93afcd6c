/*
 * Routes activity launches through a writing dialog's recognition launcher and inserts the
 * recognized content into that dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.vallenix.android.question.common.dialog.WritingInputDialog;

public class WritingInputHandler implements IntentLauncher {

    public final WritingInputDialog dialog;
    public final EditText text;

    public WritingInputHandler(WritingInputDialog dialog, EditText text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        final WritingInputDialog.RecognitionLauncher launcher = dialog.getRecognitionLauncher();
        final EditText cachedText = text;
        launcher.launchForResult(intent, content -> {
                    // Content is inserted only when it is non-empty and an EditText was supplied,
                    // although the EditText itself is not passed on.
                    if (CollectionUtils2.isNotEmpty(content)
                            && cachedText != null) {
                        WritingInputDialog.insertRecognizedText(dialog, content);
                    }
                });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The request code is dropped and startActivity ignores the options, so both launch
        // methods behave the same.
        startActivity(intent, options);
    }
}
