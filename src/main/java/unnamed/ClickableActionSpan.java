/*
 * Text span that turns a tap into an accessibility action: clicking asks the stored node to
 * perform actionId, and the arguments carry this span's id.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class ClickableActionSpan extends ClickableSpan {

    public final int actionId;

    public final int spanId;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public ClickableActionSpan(int spanId,
            AccessibilityNodeInfoCompat info, int actionId) {
        this.spanId = spanId;
        listener = info;
        this.actionId = actionId;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A fresh Bundle holds spanId under the "ACCESSIBILITY_CLICKABLE_SPAN_ID" key on each
        // click; the clicked view itself is not used.
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        listener.performAction(actionId, arguments);
    }

    public final AccessibilityNodeInfoCompat listener;
}
