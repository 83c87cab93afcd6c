/*
 * Contract for executing a PageRoute request and returning its NetworkResponse, which may fail
 * with IOException.
 */
package unnamed;

import java.io.IOException;

public interface HttpExecutor {

  NetworkResponse execute(PageRoute routeConfig) throws IOException;
}
