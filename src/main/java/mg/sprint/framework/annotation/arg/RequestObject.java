package mg.sprint.framework.annotation.arg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to mark method parameters that should be bound from request
 * data as objects.
 * 
 * Example usage:
 * <pre>
 * &#64;Post
 * public ModelAndView create(@RequestObject(name = "user") User user) {
 *     // user will be populated from request fields
 * }
 * </pre>
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestObject {
    /**
     * The name to use when binding the request object parameter
     */
    String name();
}
