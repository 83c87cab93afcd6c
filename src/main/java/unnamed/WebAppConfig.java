package unnamed;
import javax.servlet.ServletContext;

/**
 * Gives access to named init parameters and the servlet context.
 */
public interface WebAppConfig {
    String getInitParameter(String name);
    ServletContext getServletContext();
}
