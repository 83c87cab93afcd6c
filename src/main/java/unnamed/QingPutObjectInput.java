/*
 * Extends the QingStor SDK's put-object input so that each upload request also carries the
 * QingFileClient that created it.
 */
package unnamed;

import com.qingstor.sdk.service.Bucket;
import com.vallenix.android.log.file.qingcloud.QingFileClient;

/**
 * The put-object request of one log file upload, made by its client.
 */
public class QingPutObjectInput extends Bucket.PutObjectInput {
    public final QingFileClient client;

    public QingPutObjectInput(QingFileClient client) {
        this.client = client;
    }
}
