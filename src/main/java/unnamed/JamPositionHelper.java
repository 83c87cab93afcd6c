/*
 * Builds display strings for position cards from lists of position levels ordered top down. It
 * also makes a masked, phone-like name for rivals.
 */
package unnamed;

import com.vallenix.android.module.pk.data.JamEnrollPositionMeta;

import java.util.List;
import java.util.Random;

/** Texts for the PK position cards and for rivals without a nickname. */
public class JamPositionHelper {

    /** A phone-like name with the middle masked, e.g. "138****5678". */
    public static String randomMaskedPhone() {
        // A new Random is made on each call; the result is a random 3-digit head from the list
        // plus four digits.
        Random random = new Random();
        String[] heads = {"130", "131", "132", "135", "136", "137", "138", "139", "150", "151", "152", "158", "159", "186", "187", "188"};
        // %04d zero-pads, so 42 gives "138****0042" when head "138" is drawn.
        return String.format("%s****%04d", heads[random.nextInt(heads.length)], random.nextInt(10000));
    }

    /** Position names from the top level down, joined with "-". */
    public static String formatPositionInfo(List<JamEnrollPositionMeta> positionInfo) {
        // A null list gives an empty string, as an empty list does.
        if (positionInfo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // For example, levels A, B and C give "A-B-C"; the dash goes only between names.
        for (JamEnrollPositionMeta meta : positionInfo) {
            if (sb.length() > 0) {
                sb.append("-");
            }
            sb.append(meta.getPositionName());
        }
        return sb.toString();
    }

    /**
     * The organisation (all levels but the last, joined) and the position (the last level);
     * a single level gives only the position.
     */
    public static String[] splitPositionNames(List<JamEnrollPositionMeta> positions) {
        // Callers must check the length: a null or empty list gives a 0-length array, one level
        // gives 1 element, and more levels give 2.
        if (positions == null || positions.isEmpty()) {
            return new String[0];
        }
        String position = positions.get(positions.size() - 1).getPositionName();
        if (positions.size() == 1) {
            return new String[]{position};
        }
        StringBuilder organization = new StringBuilder();
        // Joins every level except the last; for example, A, B and C give {"A-B", "C"}.
        for (int i = 0; i < positions.size() - 1; i++) {
            if (i > 0) {
                organization.append("-");
            }
            organization.append(positions.get(i).getPositionName());
        }
        return new String[]{organization.toString(), position};
    }
}
