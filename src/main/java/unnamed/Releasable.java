package unnamed;

import androidx.annotation.NonNull;

/**
 * Keeps track of whether an object has been released.
 */
public abstract class Releasable {
    /** Creates a new instance. */
    @NonNull
    public static Releasable create() {
        return new ReleasableImpl();
    }

    public static class ReleasableImpl extends Releasable {
        /**
         * volatile makes a release on one thread visible to checkNotReleased on another. There is
         * no lock, so a check and a release can still interleave.
         */
        public volatile boolean released;

        public ReleasableImpl() {
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.released = isReleased;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }


    /**
     * Sets whether this instance is released.
     *
     * @param released Whether this instance is released.
     */
    public abstract void setReleased(boolean released);

    /**
     * Throws an {@link IllegalStateException} if this instance has been marked as released by
     * calling {@link #setReleased(boolean)} with true.
     */
    public abstract void checkNotReleased();
}
