/*
 * Runnable that sends one DataReportRequest through the owner's report service and stores the
 * outcome in DataReportClient's shared last result.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportTask implements Runnable {

    public final DataReportClient owner;
    public final DataReportRequest request;

    public DataReportTask(DataReportClient owner, DataReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReportClient.setLastResult(DataReportClient.getDataReportService(owner).reportData(request));
        } catch (Throwable e) {
            // Any Throwable becomes a result with success false and a resultCode carrying the
            // stack trace, so a failed run still leaves a readable result.
            DataReportClient.setLastResult(new DataReportResult());
            DataReportClient.getLastResult().success = false;
            DataReportClient.getLastResult().resultCode =
                    "static data rpc upload error, " + ExceptionUtils.getStackTraceString(e);
            new StringBuilder("rpc failed:").append(ExceptionUtils.getStackTraceString(e));
        }
    }

}
