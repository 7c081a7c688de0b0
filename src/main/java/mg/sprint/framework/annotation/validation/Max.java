package mg.sprint.framework.annotation.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bound is a double, so an int literal like 10 widens to 10.0.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Max {
    // Validate numeric fields are less than or equal to maximum value
    double value(); // Maximum value allowed
}
