/*
 * Submits a ReportTask wrapping this job through the object a_5 returns for the manager, but only
 * when the value a returns for it is above zero; a_6 returns a fixed string constant.
 */
package unnamed;

public class ReportJob extends com.xiaomi.push.al.a {
    public final com.xiaomi.clientreport.manager.a clientReportManager;

    public ReportJob(com.xiaomi.clientreport.manager.a manager) {
        this.clientReportManager = manager;
    }

    @Override
    public String a_6() {
        return "100888";
    }

    @Override
    public void run() {
        if (com.xiaomi.clientreport.manager.a.a(this.clientReportManager) > 0) {
            com.xiaomi.clientreport.manager.a.a_5(this.clientReportManager).execute(new ReportTask(this));
        }
    }
}
