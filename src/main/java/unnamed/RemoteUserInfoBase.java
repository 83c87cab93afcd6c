/*
 * Immutable record of a remote caller's package name, process id and user id.
 */
package unnamed;

public class RemoteUserInfoBase {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUserInfoBase(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
