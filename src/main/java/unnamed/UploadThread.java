/*
 * Named thread that runs c() on the object returned by fl.a(owner).
 */
package unnamed;

public class UploadThread extends Thread {
    public final com.xiaomi.push.fl owner;

    public UploadThread(com.xiaomi.push.fl owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            com.xiaomi.push.fl.a(this.owner).c();
        } catch (Exception e) {
            // Any Exception is passed to owner.c with 9 instead of ending the thread unhandled;
            // Errors still propagate.
            this.owner.c(9, e);
        }
    }
}
