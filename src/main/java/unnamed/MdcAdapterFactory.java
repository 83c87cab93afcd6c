package unnamed;

import ch.qos.logback.classic.util.LogbackMDCAdapter;

public class MdcAdapterFactory {

    public static final MdcAdapterFactory INSTANCE = new MdcAdapterFactory();

    /**
     * Each call returns a new Logback MDC adapter.
     */
    public MdcAdapter createMdcAdapter() {
        return new LogbackMDCAdapter();
    }

}
