/*
 * Example controller guarded at level 1. The GET on /admin/root raises that to 2, while the POST
 * on the same path keeps 1, so a bad POST there falls back to a GET the user may not call.
 */
package example;

import mg.sprint.framework.annotation.arg.RequestObject;
import mg.sprint.framework.annotation.auth.AuthController;
import mg.sprint.framework.annotation.auth.AuthMethod;
import mg.sprint.framework.annotation.controller.Controller;
import mg.sprint.framework.annotation.http.Post;
import mg.sprint.framework.annotation.method.Url;

@Controller
@AuthController(level = 1)
public class AdminController {
    @Url(path = "/admin")
    public String home() {
        return "Admin page";
    }

    @AuthMethod(level = 2)
    @Url(path = "/admin/root")
    public String root() {
        return "Root page";
    }

    @Post
    @Url(path = "/admin/root")
    public String invite(@RequestObject(name = "user") User user) {
        return "Invited " + user.name;
    }
}
