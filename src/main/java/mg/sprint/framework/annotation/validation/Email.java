/*
 * Runtime-retained field marker with no members, so reflection can only check whether a field
 * carries it.
 */
package mg.sprint.framework.annotation.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Email {
    // Validate email format
}
