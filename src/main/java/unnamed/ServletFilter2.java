package unnamed;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Single-method filter contract. Implementations may throw IOException or ServletException.
 */
public interface ServletFilter2 {
    void doFilter(ServletRequest paramServletRequest, FilterResponse paramFilterResponse) throws IOException, ServletException;
}
