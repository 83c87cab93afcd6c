/*
 * Abstracts launching an Intent with optional Bundle options, either plainly or expecting a result
 * identified by a request code.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

public interface IntentLauncher {
    void startActivity(Intent intent, @Nullable Bundle options);

    void startActivityForResult(@RequiresPermission Intent intent, int requestCode, @Nullable Bundle options);
}
