/*
 * Runnable that captures a manager and an event report at construction and, when run, passes both
 * to a static method on the manager's class. This lets the call be queued and run later.
 */
package unnamed;

import com.xiaomi.clientreport.data.EventClientReport;

/**
 * Hands an event report over to the client report manager.
 */
public class ReportUploadTask implements Runnable {
    public final com.xiaomi.clientreport.manager.a manager;
    public final EventClientReport report;

    public ReportUploadTask(com.xiaomi.clientreport.manager.a clientReportManager, EventClientReport report) {
        manager = clientReportManager;
        this.report = report;
    }

    @Override
    public void run() {
        com.xiaomi.clientreport.manager.a.a(manager, report);
    }
}
