package unnamed;

/**
 * Exposes init parameters and the servlet context of a web app configuration.
 */
public interface WebAppConfig {
    String getInitParameter(String name);
    WebAppContext getServletContext();
}
