/*
 * Holds the four integers carried by an exercise QR code and rebuilds them from the Base64 text a
 * scan yields, while writeJson serialises the object through GsonProvider.
 */
package com.vallenix.android.module.scan;

import com.vallenix.android.common.exception.DecodeQrException;
import com.vallenix.android.network.IJsonable;

import unnamed.ByteUtils;
import unnamed.GsonProvider;

public class ExerciseQR implements IJsonable {
    public final int courseId;
    public final int version;
    public final int userId;
    public final int exerciseId;

    public ExerciseQR(int courseId, int version, int userId, int exerciseId) {
        this.courseId = courseId;
        this.version = version;
        this.userId = userId;
        this.exerciseId = exerciseId;
    }

    /**
     * Reads one int from each four-byte slot at offsets 0, 4, 8 and 12, in the order courseId,
     * version, userId, exerciseId, so a payload needs at least 16 bytes. Any Throwable from
     * decoding or reading is wrapped in DecodeQrException, which callers treat as an unreadable
     * code.
     */
    public static ExerciseQR decodeBase64(String base64) throws DecodeQrException {
        try {
            byte[] data = android.util.Base64.decode(base64, 0);
            int courseId = ByteUtils.readInt(data, 0);
            int version = ByteUtils.readInt(data, 1 * 4);
            int userId = ByteUtils.readInt(data, 2 * 4);
            int exerciseId = ByteUtils.readInt(data, 3 * 4);

            return new ExerciseQR(courseId, version, userId, exerciseId);
        } catch (Throwable e) {
            throw new DecodeQrException(e);
        }
    }

    @Override
    public String toString() {
        return "ExerciseQR [courseId=" + courseId + ", userId=" + userId
                + ", exerciseId=" + exerciseId + "]";
    }


    public String writeJson() {
        return GsonProvider.toJson(this);
    }
}
