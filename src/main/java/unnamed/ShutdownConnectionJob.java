/*
 * Holds a connection, a reason and an error. When run, it passes the reason and error to the
 * connection's b_7 field. Its description string includes both values.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * 关闭连接Job
 *
 */
public class ShutdownConnectionJob extends XMPushService.j {

    public final int reason;
    public final Exception errorCause;
    public final com.xiaomi.push.fw connection;

    /**
     * 构造Job
     *
     * @param connection 要关闭的连接
     * @param reason     关闭原因
     * @param errorCause 相关错误
     */
    public ShutdownConnectionJob(com.xiaomi.push.fw connection, int priority, int reason, Exception errorCause) {
        super(priority);
        this.connection = connection;
        this.reason = reason;
        this.errorCause = errorCause;
    }

    @Override
    public String a_5() {
        // For example, reason 3 with no error gives "shutdown the connection. 3, null".
        return "shutdown the connection. " + this.reason + ", " + this.errorCause;
    }

    @Override
    public void a() {
        connection.b_7.a(reason, errorCause);
    }
}
