package mg.sprint.framework.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A view (the path of a JSP) and the data that the front controller hands it as request attributes.
 */
public class ModelAndView {
    private final String view;
    private final Map<String, Object> data = new HashMap<>();

    public ModelAndView(String view) {
        this.view = view;
    }

    public ModelAndView addObject(String name, Object value) {
        data.put(name, value);
        return this;
    }

    public String getView() {
        return view;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
