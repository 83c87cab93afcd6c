/*
 * Single shared log adaptor for service verification, tagged ServiceVerifyKit.
 */
package unnamed;

import com.huawei.appgallery.log.LogAdaptor;

public class ServiceVerifyLog extends LogAdaptor {
    public static final ServiceVerifyLog INSTANCE = new ServiceVerifyLog();

    public ServiceVerifyLog() {
        super("ServiceVerifyKit", 1);
    }
}
