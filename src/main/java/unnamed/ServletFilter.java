/*
 * Lifecycle of a request filter: setup from a ServletConfig, per-request handling that receives
 * the FilterChain, and teardown, with ServletException or IOException as failures.
 */
package unnamed;
import javax.servlet.ServletConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import java.io.IOException;

import javax.servlet.ServletException;

public abstract interface ServletFilter {
    public abstract void init(ServletConfig config) throws ServletException;

    public abstract void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException;

    public abstract void destroy();
}
