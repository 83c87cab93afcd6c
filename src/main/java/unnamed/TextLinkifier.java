/*
 * Attaches link spans to the text in place for phone numbers and e-mail addresses only; web
 * addresses stay plain.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.util.Linkify;

/**
 * Marks phone numbers and e-mail addresses in chat text as links.
 */
public class TextLinkifier {
    public static void linkify(Context context, Spannable text) {
        Linkify.addLinks(text, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
    }
}
