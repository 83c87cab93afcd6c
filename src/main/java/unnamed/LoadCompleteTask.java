/*
 * An OffsetSubtitle whose release() skips the superclass release and instead hands this object to
 * the stored callback through onResult.
 */
package unnamed;

public final class LoadCompleteTask extends OffsetSubtitle {
    /**
     * 释放时把当前对象交给回调
     */
    public final PagedItem.Callback2<OffsetSubtitle> callback;

    public LoadCompleteTask(PagedItem.Callback2<OffsetSubtitle> callback) {
        this.callback = callback;
    }

    @Override
    public final void release() {
        callback.onResult(this);
    }
}
