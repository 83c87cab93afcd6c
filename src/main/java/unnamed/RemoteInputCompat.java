/*
 * Describes a notification reply input through abstract getters and converts it to the platform
 * RemoteInput. toPlatform copies key, label, choices, free-form flag and extras into a
 * RemoteInput.Builder. Allowed data types are added only on API 26 and later, and the edit-choices
 * setting only on API 29 and later, because those builder calls do not exist earlier.
 * toPlatformArray converts an array element by element.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.Set;

public abstract class RemoteInputCompat {
    @RequiresApi(20)
    public static RemoteInput toPlatform(RemoteInputCompat remoteInputCompat) {
        android.app.RemoteInput.Builder builder = new android.app.RemoteInput.Builder(remoteInputCompat.getResultKey()).setLabel(remoteInputCompat.getLabel()).setChoices(remoteInputCompat.getChoices()).setAllowFreeFormInput(remoteInputCompat.getAllowFreeFormInput()).addExtras(remoteInputCompat.getExtras());
        if (Build.VERSION.SDK_INT >= 26) {
            Set<String> allowedDataTypes = remoteInputCompat.getAllowedDataTypes();
            // A null set adds no data types; each listed type is allowed by passing true.
            if (allowedDataTypes != null) {
                for (String type : allowedDataTypes) {
                    builder.setAllowDataType(type, true);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setEditChoicesBeforeSending(remoteInputCompat.getEditChoicesBeforeSending());
        }
        return builder.build();
    }

    public abstract boolean getAllowFreeFormInput();

    public abstract Set<String> getAllowedDataTypes();

    public abstract CharSequence[] getChoices();

    public abstract int getEditChoicesBeforeSending();

    public abstract Bundle getExtras();

    public abstract CharSequence getLabel();

    public abstract String getResultKey();

    @RequiresApi(20)
    public static android.app.RemoteInput[] toPlatformArray(RemoteInputCompat[] remoteInputs) {
        // Null in gives null out; otherwise the result keeps the input's length and order.
        if (remoteInputs == null) {
            return null;
        }
        android.app.RemoteInput[] result = new android.app.RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            result[i] = toPlatform(remoteInputs[i]);
        }
        return result;
    }
}
