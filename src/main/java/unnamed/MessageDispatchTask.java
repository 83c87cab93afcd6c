/*
 * Runnable that stores a service and a message at construction and, when run, calls
 * service.a(message), so that call can be deferred to whatever executes it.
 */
package unnamed;

public class MessageDispatchTask implements Runnable {
    public final com.xiaomi.push.ao.b message;
    public final com.xiaomi.push.ao service;

    public MessageDispatchTask(com.xiaomi.push.ao service, com.xiaomi.push.ao.b message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        this.service.a(this.message);
    }
}
