/*
 * Shared factory that hands SLF4J a new Logback MDC adapter on each call.
 */
package unnamed;

import org.slf4j.spi.MDCAdapter;

import ch.qos.logback.classic.util.LogbackMDCAdapter;

public class MdcAdapterFactory {

    public static final MdcAdapterFactory INSTANCE = new MdcAdapterFactory();

    public MDCAdapter createMdcAdapter() {
        return new LogbackMDCAdapter();
    }

}
