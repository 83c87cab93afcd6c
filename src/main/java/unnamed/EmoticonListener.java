/*
 * Has a single callback that receives the sticker the user chose.
 */
package unnamed;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;

/**
 * Told when the user picks a sticker in the input.
 */
public interface EmoticonListener {
    void onEmoticonSelected(Emoticon emoticon);
}
