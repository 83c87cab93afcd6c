/*
 * Writes a VersionedParcelable wrapped in a ParcelImpl under "a" in a nested Bundle, which is
 * stored under the caller's key. Reading reverses these steps, and any runtime failure on the read
 * side becomes null.
 */
package unnamed;

import androidx.versionedparcelable.VersionedParcelable;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.versionedparcelable.ParcelImpl;

/**
 * 객체를 {@link ParcelImpl}로 감싸 {@link Bundle}에 Parcelable로 읽고 쓰는 유틸
 */
public class VersionedParcelBundles {

    /**
     * Bundle에서 지정된 key값을 가진 객체를 읽음 * 지정된 key값을 가진 객체가 없거나 읽기에 실패한 경우 null 을 반환
     */
    @Nullable
    public static <T extends VersionedParcelable> T readFromBundle(@NonNull Bundle bundle, @NonNull String key) {
        try {
            // A value under the key that is not a Bundle throws ClassCastException, which is
            // caught below and becomes null.
            Bundle parcelBundle = bundle.getParcelable(key);
            if (parcelBundle == null)
                return null;
            // Setting this class's loader lets the nested ParcelImpl be unmarshalled.
            parcelBundle.setClassLoader(VersionedParcelBundles.class.getClassLoader());
            // If "a" is missing, null reaches unwrapVersionedParcel, which throws; that exception
            // is caught and the method returns null.
            return VersionedParcelBundles.unwrapVersionedParcel(parcelBundle.getParcelable("a"));
        } catch (RuntimeException runtimeException) {
            return null;
        }

    }

    public static void writeToBundle(@NonNull Bundle bundle, @NonNull String key, @Nullable VersionedParcelable versionedParcelable) {
        // A null object writes nothing, so any earlier value under the key stays.
        if (versionedParcelable == null)
            return;
        Bundle parcelBundle = new Bundle();
        parcelBundle.putParcelable("a", wrapVersionedParcel(versionedParcelable));
        bundle.putParcelable(key, parcelBundle);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    // 객체를 androidx.versionedparcelable.ParcelImpl 객체로 래핑
    public static Parcelable wrapVersionedParcel(VersionedParcelable versionedParcelable) {
        return new ParcelImpl(versionedParcelable);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    // androidx.versionedparcelable.ParcelImpl 객체에서 감싼 객체를 추출
    public static <T extends VersionedParcelable> T unwrapVersionedParcel(Parcelable parcelable) {
        // Anything other than a ParcelImpl, including null, throws IllegalArgumentException.
        if (parcelable instanceof ParcelImpl)
            return ((ParcelImpl) parcelable).getVersionedParcel();
        throw new IllegalArgumentException("Invalid parcel");

    }
}
