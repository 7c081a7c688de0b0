/*
 * Peels servlet wrappers off a request one layer at a time and returns the innermost request.
 */
package mg.sprint.framework.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class RequestUtil {

    public static HttpServletRequest unwrapRequest(HttpServletRequest request) {
        // A null request fails instanceof and is returned unchanged.
        while (request instanceof HttpServletRequestWrapper) {
            request = (HttpServletRequest) ((HttpServletRequestWrapper) request).getRequest();
        }
        return request;
    }
}
