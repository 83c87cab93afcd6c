/*
 * Deprecated form-parameter holder: an ordered list of name-value pairs exposed through
 * FormType.listParams, with every value stored as a string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RequestParams implements FormType {

    public static final FormBody EMPTY_FORM_INSTANCE = new FormBody();

    /**
     * Insertion order is kept and duplicate names are allowed.
     */
    public List<FormNameValuePair> params = new ArrayList<FormNameValuePair>();

    /**
     * The params of a request built now: a fresh instance, none set.
     */
    public static RequestParams current() {
        return new RequestParams();
    }

    public void addParam(String name, String value) {
        params.add(new FormNameValuePair(name, value));
    }

    public void addParam(String name, int value) {
        // The typed overloads convert with String.valueOf, so 3 becomes "3", true becomes "true"
        // and 2.5 becomes "2.5".
        addParam(name, String.valueOf(value));
    }

    public void addParam(String name, long value) {
        addParam(name, String.valueOf(value));
    }

    public void addParam(String name, double value) {
        params.add(new FormNameValuePair(name, String.valueOf(value)));
    }

    public void addParam(String name, boolean value) {
        addParam(name, String.valueOf(value));
    }

    /**
     * Returns the value of the first pair whose name matches ignoring case, or "" when none
     * matches. A missing parameter and one set to "" therefore look the same.
     */
    public String getParam(String name) {
        if (params == null || params.size() == 0) {
            return "";
        }
        for (FormNameValuePair item : params) {
            if (item.getName().equalsIgnoreCase(name)) {
                return item.getValue();
            }
        }
        return "";
    }

    @Override
    public List<FormNameValuePair> listParams() {
        // Returns the backing list itself, so changes made through it show in this object.
        return params;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");
        for (FormParam item : params) {
            sb.append(item.getName() + " = " + item.getValue() + "\n");
        }
        sb.append("]\n");
        return sb.toString();
    }

    public static final class FormBody extends RequestParams {

    }
}
