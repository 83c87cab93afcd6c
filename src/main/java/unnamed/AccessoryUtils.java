/*
 * Looks up accessories in an accessory array. The type-based finders return the first entry whose
 * getType is in the wanted list, scanning in array order. Every method except findLabelContent
 * ends in findByTypes; findLabelContent scans for a LabelContentAccessory by label.
 * findTranslation and getOptions search for one fixed type and then cast or check the class of
 * what they find.
 */
package unnamed;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;

import java.util.Collections;
import java.util.List;

public class AccessoryUtils {

    /**
     * The single type is wrapped in a one-element list, so this lookup behaves exactly like
     * findGenericByTypes.
     */
    public static <T> T findGenericByType(Accessory[] accessories, int type) {
        return findGenericByTypes(accessories, Collections.singletonList(type));
    }

    public static <T> T findGenericByTypes(Accessory[] accessories, List<Integer> typeList) {
        // The cast to T is unchecked here. A wrong T surfaces as a ClassCastException at the
        // caller, where the result is stored into a concrete type.
        return (T) findByTypes(accessories, typeList);
    }

    public static Accessory findByType(Accessory[] accessories, int type) {
        return findByTypes(accessories, Collections.singletonList(type));
    }

    public static Accessory findByTypes(Accessory[] accessories, List<Integer> typeList) {
        // A null array gives null, the same result as an array with no matching entry.
        if (accessories == null) {
            return null;
        }
        for (Accessory accessory : accessories) {
            // getType is called on each entry up to the first match, so entries before it must be
            // non-null. The first hit wins: entries of types 3, 7, 3 searched for [3] return the
            // first one.
            if (typeList.contains(accessory.getType())) {
                return accessory;
            }
        }
        return null;
    }

    public static LabelContentAccessory findLabelContent(Accessory[] accessories, String label) {
        if (accessories == null) {
            return null;
        }
        for (Accessory accessory : accessories) {
            // Null entries are skipped here, and entries of any other class are ignored.
            if (accessory == null) {
                continue;
            }
            if (accessory instanceof LabelContentAccessory) {
                LabelContentAccessory labelContentAccessory = (LabelContentAccessory) accessory;
                // label is the receiver of equals, so it must be non-null; an entry whose getLabel
                // is null just fails to match.
                if (label.equals(labelContentAccessory.getLabel())) {
                    return labelContentAccessory;
                }
            }
        }
        return null;
    }

    public static TranslationAccessory findTranslation(Material material) {
        if (material == null) {
            return null;
        }
        // The search uses type code 151, and the hit is cast without a check, so an entry of that
        // type has to be a TranslationAccessory.
        Accessory accessory = AccessoryUtils.findByType(material.accessories,
                151);
        if (accessory == null) {
            return null;
        }
        return (TranslationAccessory) accessory;
    }


    /**
     * The texts of the question's option accessory, or null when it has none.
     */
    public static String[] getOptions(Accessory[] accessories) {
        Accessory accessory = findByType(accessories, Accessory.OPTION_TYPE);
        // The instanceof test also yields null when the OPTION_TYPE entry is not an
        // OptionAccessory.
        return accessory instanceof OptionAccessory ? ((OptionAccessory) accessory).getOptions() : null;
    }
}
