/*
 * Declares a single doFilter call on a servlet request and response, so a lambda can implement it;
 * failures surface as IOException or ServletException.
 */
package unnamed;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Single-method filter contract. Implementations may throw IOException or ServletException.
 */
public interface FilterChain {
    void doFilter(ServletRequest paramServletRequest, ServletResponse paramFilterResponse) throws IOException, ServletException;
}
