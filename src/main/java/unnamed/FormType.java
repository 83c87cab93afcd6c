/*
 * Lists the name/value pairs a request form sends.
 */
package unnamed;

import java.util.List;

/**
 * Form of a request: the name/value pairs it sends.
 */
public interface FormType {

    List<? extends FormParam> listParams();
}
