/*
 * Runtime-retained method marker with no members; reflection can only detect its presence on a
 * method.
 */
package mg.sprint.framework.annotation.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Get {
    
}
