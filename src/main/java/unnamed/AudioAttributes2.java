/*
 * Immutable pair of playback speed and pitch. The two-argument constructor rejects values that are
 * not positive and also stores the speed times 1000, rounded. withSpeed returns a new instance
 * that keeps the pitch. equals and hashCode compare only speed and pitch, and toString prints both
 * with two decimals.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Util;

public final class AudioAttributes2 {
    public static final AudioAttributes2 DEFAULT = new AudioAttributes2(1.0f);
    public final float pitch;
    public final float speed;
    /**
     * Speed times 1000, rounded to the nearest int. For example, speed 1.5f gives 1500 and speed
     * 0.333f gives 333.
     */
    public final int scaledSpeedMillis;

    static {
        // Loads the creator class together with this one.
        Bundleable.Creator<PlaybackParameters> creator = PlaybackParameters.CREATOR;
    }

    public AudioAttributes2(float speed) {
        this(speed, 1.0f);
    }

    /**
     * Multiplies by the scaled speed and does no division, so the result is 1000 times
     * duration×speed. For example, 200 at speed 1.5 gives 300000.
     */
    public long scaleDuration(long duration) {
        return duration * ((long) this.scaledSpeedMillis);
    }

    @CheckResult
    public AudioAttributes2 withSpeed(float speed) {
        return new AudioAttributes2(speed, this.pitch);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AudioAttributes2.class != obj.getClass()) {
            return false;
        }
        AudioAttributes2 audioAttributes2 = (AudioAttributes2) obj;
        if (this.speed == audioAttributes2.speed && this.pitch == audioAttributes2.pitch) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the raw bits of each float, so equal floats give equal hashes. The constructor
        // allows only positive values, so the -0.0/0.0 case cannot occur.
        return ((527 + Float.floatToRawIntBits(this.speed)) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public String toString() {
        return Util.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }

    public AudioAttributes2(float speed, float pitch) {
        // A NaN speed or pitch also fails this check, because NaN > 0 is false.
        Assertions.checkArgument(speed > 0.0f);
        Assertions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        this.scaledSpeedMillis = Math.round(speed * 1000.0f);
    }
}
