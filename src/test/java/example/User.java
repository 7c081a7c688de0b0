package example;

import mg.sprint.framework.annotation.auth.ClassLevel;
import mg.sprint.framework.annotation.field.FormName;
import mg.sprint.framework.annotation.validation.*;

/** The form of the example, and its signed-in user, of level 1. */
@ClassLevel(1)
public class User {
    @Required
    @FormName("full_name")
    public String name;
    @Required
    @Email
    public String email;
    @Numeric
    @Min(18)
    public int age;
    @BooleanField
    public boolean member;
}
