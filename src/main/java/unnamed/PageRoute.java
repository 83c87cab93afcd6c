package unnamed;

import android.os.Bundle;

/**
 * Describes one page parsed from a URL: its type, source, parsed result and query parameters.
 */
public interface PageRoute {
    /**
     * 返回该自然页封装的 Url.
     */
    String getUrl();

    /**
     * 返回该自然页的类型.
     */
    int getType();

    /**
     * 返回该自然页的来源类型.
     */
    int getSourceType();

    /**
     * 返回解析 Url 所得的 Bundle.
     */
    Bundle getBundle();

    /**
     * 返回 Url 所带的请求参数.
     */
    Bundle getParams();
}
