package mg.sprint.framework.annotation.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-level and runtime-retained; the empty-string default adds no prefix to method paths.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrl {
    /**
     * Base URL path for the controller
     * All methods in the controller will be prefixed with this path
     */
    String path() default "";
}
