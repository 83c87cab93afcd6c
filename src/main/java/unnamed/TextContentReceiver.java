/*
 * Inserts content received by a text view according to its source. Source 2 is handed back
 * unhandled, and source 3 is pasted as one block with no separators. Any other source inserts each
 * clip item in turn, separated by newlines. Both inserting paths coerce items with coerceItem and
 * skip items that give null. The inserted text replaces the current selection, and the cursor is
 * left after it.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;

import androidx.core.view.OnReceiveContentListener;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * Default content receiver for platform widgets that display text. Each clip item is coerced to
 * text (plain text when flag bit 1 is set, otherwise styled text where supported) and inserted
 * into the view.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class TextContentReceiver implements OnReceiveContentListener {
    public static CharSequence coerceItem(@NonNull Context context, @NonNull ClipData.Item item,
            int flags) {
        // JELLY_BEAN is API 16; older devices use LegacyTextCoercer instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? StyledTextCoercer.coerceToStyledText(context, item, flags)
                : LegacyTextCoercer.coerceToText(context, item, flags);
    }

    @NonNull
    public static CharSequence coerceClipDataToText(@NonNull ClipData clip,
            @NonNull Context context, int flags) {
        // Items are joined with nothing between them; null items are skipped, and an empty clip
        // yields an empty builder.
        final SpannableStringBuilder result = new SpannableStringBuilder();
        for (int i = 0; i < clip.getItemCount(); i++) {
            final CharSequence text = coerceItem(context, clip.getItemAt(i), flags);
            if (text != null) {
                result.append(text);
            }
        }
        return result;
    }

    public static void replaceSelection(@NonNull Editable editable, @NonNull CharSequence content) {
        final int selStart = Selection.getSelectionStart(editable);
        final int selEnd = Selection.getSelectionEnd(editable);
        // Selection ends may come reversed, or as -1 when there is no selection; min and max order
        // them and clamp to 0. So a selection from 5 back to 2 replaces 2..5, and no selection
        // inserts at 0.
        final int start = Math.max(0, Math.min(selStart, selEnd));
        final int end = Math.max(0, Math.max(selStart, selEnd));
        // Moving the cursor to the end first lets replace carry it past the inserted text.
        Selection.setSelection(editable, end);
        editable.replace(start, end, content);
    }

    public static void pasteIntoView(@NonNull TextView view, @NonNull ContentInfoCompat result) {
        final CharSequence text = coerceClipDataToText(
            result.getClip(), view.getContext(), result.getFlags()
        );
        // The cast requires the view's text to be Editable, as in an EditText; otherwise it throws
        // ClassCastException.
        replaceSelection((Editable) view.getText(), text);
    }

    @Override
    @Nullable
    public ContentInfoCompat onReceiveContent(@NonNull View view, @NonNull ContentInfoCompat result) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + result);
        }
        switch (result.getSource()) {
            case 2:
                // Returning the content unchanged tells the caller none of it was consumed here.
                return result;
            case 3:
                // Pastes all items as one unseparated block; returning null marks the content as
                // consumed.
                pasteIntoView((TextView) view, result);
                return null;
            default:
                final ClipData clip = result.getClip();
                final int flags = result.getFlags();
                final TextView tv = (TextView) view;
                final Editable editable = (Editable) tv.getText();
                final Context context = tv.getContext();
                // The first non-null item replaces the selection, and later ones are inserted at
                // the cursor after a newline: items a and b over a selection give a, newline, b.
                boolean didFirst = false;
                for (int i = 0; i < clip.getItemCount(); i++) {
                    final CharSequence itemText = coerceItem(context, clip.getItemAt(i), flags);
                    if (itemText != null) {
                        if (!didFirst) {
                            replaceSelection(editable, itemText);
                            didFirst = true;
                        } else {
                            editable.insert(Selection.getSelectionEnd(editable), "\n");
                            editable.insert(Selection.getSelectionEnd(editable), itemText);
                        }
                    }
                }
                return null;
        }
    }

    /**
     * Coerces clipped contents to text on API levels without styled text support.
     */
    public static final class LegacyTextCoercer {
        public static CharSequence coerceToText(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
            // Coerce the content into text; spans are dropped when plain text is requested.
            final CharSequence text = item.coerceToText(context);
            return ((flags & 1) != 0) && (text instanceof Spanned)
                    ? text.toString() : text;
        }
    }

    /**
     * Coerces clipped contents to styled text, or to plain text when flag bit 1 is set.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public static final class StyledTextCoercer {
        public static CharSequence coerceToStyledText(@NonNull Context context,
                                                         @NonNull ClipData.Item item, int flags) {
            // When plain text is requested, toString drops any spans; otherwise the item's styled
            // form keeps them.
            if ((flags & 1) != 0) {
                final CharSequence text = item.coerceToText(context);
                return text instanceof Spanned ? text.toString() : text;
            } else {
                return item.coerceToStyledText(context);
            }
        }
    }
}
