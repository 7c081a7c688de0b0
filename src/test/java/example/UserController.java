/*
 * Example controller under /users covering each way of binding and rendering: a request parameter,
 * a request object, the request and session themselves, a JSP view and a JSON answer. form and
 * save share /users/form, so a failed save comes back through form.
 */
package example;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import mg.sprint.framework.annotation.arg.RequestObject;
import mg.sprint.framework.annotation.arg.RequestParam;
import mg.sprint.framework.annotation.controller.BaseUrl;
import mg.sprint.framework.annotation.controller.Controller;
import mg.sprint.framework.annotation.controller.RestAPI;
import mg.sprint.framework.annotation.http.Get;
import mg.sprint.framework.annotation.http.Post;
import mg.sprint.framework.annotation.method.Url;
import mg.sprint.framework.core.ModelAndView;
import mg.sprint.framework.utils.RequestUtil;

@Controller
@BaseUrl(path = "/users")
public class UserController {
    @Url(path = "/hello")
    public String hello(@RequestParam("name") String name) {
        return "Hello " + name;
    }

    @Get
    @Url(path = "/form")
    public ModelAndView form(HttpServletRequest request) {
        // Sets the unwrapped request's method beside the one the wrapper reports; after a failed
        // POST the test sees "POST as GET".
        return new ModelAndView("/form.jsp").addObject("received", RequestUtil.unwrapRequest(request).getMethod() + " as " + request.getMethod());
    }

    @Post
    @Url(path = "/form")
    public ModelAndView save(@RequestObject(name = "user") User user) {
        return new ModelAndView("/form.jsp").addObject("saved", user.name + ", " + user.age + ", " + user.member);
    }

    @RestAPI
    @Url(path = "/api")
    public ModelAndView api(@RequestParam("id") int id) {
        // With @RestAPI only the data map is written, so the null view is never used.
        return new ModelAndView(null).addObject("id", id);
    }

    @Post
    @Url(path = "/login")
    public String login(@RequestObject(name = "user") User user, HttpSession session) {
        session.setAttribute("user", user);
        return "Signed in " + user.name;
    }
}
