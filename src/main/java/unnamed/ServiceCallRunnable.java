/*
 * Task that stores a job id, a service object and an int code; a_6 returns the id, and run passes
 * the code to service.a.
 */
package unnamed;

public class ServiceCallRunnable extends com.xiaomi.push.al.a {
    public final String jobId;
    public final com.xiaomi.push.service.au service;
    public final int code;

    public ServiceCallRunnable(String jobId, com.xiaomi.push.service.au service, int code) {
        this.jobId = jobId;
        this.service = service;
        this.code = code;
    }

    @Override
    public String a_6() {
        return jobId;
    }

    @Override
    public void run() {
        service.a(code);
    }
}
