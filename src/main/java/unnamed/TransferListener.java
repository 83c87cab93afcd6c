package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * A listener that is notified about a data transfer.
 */
public interface TransferListener {

    /**
     * Called when the transfer starts.
     * 
     * @param dataSource The source doing the transfer
     * @param dataSpec The description of the data being transferred.
     * @param isNetwork Whether the data is being transferred over the network.
     */
	void onStart(DataSource dataSource, DataSpec dataSpec, boolean isNetwork);

    /**
     * Notify the listener that some more bytes have been transferred.
     * 
     * @param dataSource The source doing the transfer
     * @param dataSpec The description of the data being transferred.
     * @param isNetwork Whether the data is being transferred over the network.
     * @param bytesTransferredSoFar The number of bytes transferred
     */
    void onUpdate(DataSource dataSource, DataSpec dataSpec, boolean isNetwork, int bytesTransferredSoFar);

    /**
     * Notify the listener that the transfer is over.
     * 
     * @param dataSource The source doing the transfer
     * @param dataSpec The description of the data being transferred.
     * @param isNetwork Whether the data is being transferred over the network.
     */
    void onFinish(DataSource dataSource, DataSpec dataSpec, boolean isNetwork);

    /**
     * Notify the listener that the transfer was cancelled.
     * 
     * @param dataSource The source that was doing the transfer
     * @param dataSpec The description of the data that was
     * being transferred.
     * @param isNetwork Whether the data was being 
     * transferred over the network.
     */
    void onCancel(DataSource dataSource, DataSpec dataSpec, boolean isNetwork);
}
