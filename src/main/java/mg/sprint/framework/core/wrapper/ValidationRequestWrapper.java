package mg.sprint.framework.core.wrapper;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import mg.sprint.framework.core.manager.ValidationManager;

/**
 * Request wrapper that intercepts getParameter() and getParameterMap() to return
 * processed values from ValidationManager.  Also overrides the HTTP method
 * with the one given to the constructor.
 */
public class ValidationRequestWrapper extends HttpServletRequestWrapper {

    /**
     * Holds only non-null processed values, which take precedence over the wrapped request's
     * parameters.
     */
    private final Map<String, String> additionalParams;
    private final String method;

    public ValidationRequestWrapper(
            HttpServletRequest request,
            ValidationManager validationManager,
            String method) {

        super(request);
        // Upper-cased once here, so a null method throws NullPointerException at construction.
        this.method = method.toUpperCase();
        this.additionalParams = new HashMap<>();

        // Load the processed values, skipping null ones
        Map<String, String> fieldValues = validationManager.getFieldValues();

        for (Map.Entry<String, String> entry : fieldValues.entrySet()) {
            if (entry.getValue() != null) {
                this.additionalParams.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** 
     * Returns the upper-cased method given to the constructor.
     */
    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public String getParameter(String name) {
        // Nulls are never stored, so a present key always gives a non-null processed value.
        if (additionalParams.containsKey(name)) {
            return additionalParams.get(name);
        }
        return super.getParameter(name);
    }

    @Override
    public Map<String, String[]> getParameterMap() {
        Map<String, String[]> originalMap = super.getParameterMap();
        // Copied because servlet containers return an unmodifiable parameter map.
        Map<String, String[]> combined = new HashMap<>(originalMap);

        for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
            // Processed value replaces the whole array, e.g. a=[1,2] becomes a=[x].
            combined.put(entry.getKey(), new String[]{entry.getValue()});
        }
        return combined;
    }
}
