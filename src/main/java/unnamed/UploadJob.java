/*
 * Job that logs, then passes bx.a(uploadManager) to the object returned by bx.a_5(uploadManager),
 * and finally calls bx.a with "upload_time".
 */
package unnamed;

public class UploadJob extends com.xiaomi.push.al.a {
    public final com.xiaomi.push.bx uploadManager;

    public UploadJob(com.xiaomi.push.bx uploadManager) {
        this.uploadManager = uploadManager;
    }

    @Override
    public String a_6() {
        return "10052";
    }

    @Override
    public void run() {
        com.xiaomi.channel.commonutils.logger.b.c("exec== mUploadJob");
        // When a_5 returns null, the run only logs.
        if (com.xiaomi.push.bx.a_5(uploadManager) != null) {
            com.xiaomi.push.bx.a_5(uploadManager).a(com.xiaomi.push.bx.a(uploadManager));
            com.xiaomi.push.bx.a(uploadManager, "upload_time");
        }
    }
}
