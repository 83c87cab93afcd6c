/*
 * Maps the first letter of a text avatar to a colour resource. Seven avatar colours repeat in
 * order across the 26 letters, and the last slot holds the colour for other names.
 */
package unnamed;

import com.vallenix.android.im.R;

/**
 * Text avatar colours: one per letter A to Z, then one for names that start with no letter.
 */
public class LetterColors {
    /**
     * Index 0 is A and index 25 is Z, so Z gets im_avatar_5 (25 % 7 = 4, the fifth colour). Index
     * 26 is the slot for names that start with no letter, giving 27 entries in all.
     */
    public static final int[] colors = {
            R.color.im_avatar_1, R.color.im_avatar_2, R.color.im_avatar_3, R.color.im_avatar_4, R.color.im_avatar_5,
            R.color.im_avatar_6, R.color.im_avatar_7, R.color.im_avatar_1, R.color.im_avatar_2, R.color.im_avatar_3,
            R.color.im_avatar_4, R.color.im_avatar_5, R.color.im_avatar_6, R.color.im_avatar_7, R.color.im_avatar_1,
            R.color.im_avatar_2, R.color.im_avatar_3, R.color.im_avatar_4, R.color.im_avatar_5, R.color.im_avatar_6,
            R.color.im_avatar_7, R.color.im_avatar_1, R.color.im_avatar_2, R.color.im_avatar_3, R.color.im_avatar_4,
            R.color.im_avatar_5, R.color.im_avatar_other};
}
