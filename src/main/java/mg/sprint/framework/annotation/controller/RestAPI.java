/*
 * Runtime-retained method marker with no members, so reflection can only test whether a method
 * carries it.
 */
package mg.sprint.framework.annotation.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RestAPI {
}
