/*
 * Runtime-retained method annotation holding a required path string with no default, readable
 * through reflection.
 */
package mg.sprint.framework.annotation.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Url {
    String path();
}
