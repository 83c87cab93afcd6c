/*
 * Accepts a scanned exercise QR only when its course, version, user and exercise ids are all
 * greater than zero.
 */
package unnamed;

import com.vallenix.android.module.scan.ExerciseQR;

public class ExerciseQrValidator {
    public static boolean isValid(ExerciseQR qr) {
        return qr.courseId > 0
                && qr.version > 0
                && qr.userId > 0
                && qr.exerciseId > 0;
    }
}
