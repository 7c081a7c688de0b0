/*
 * Routes each request to one controller method and runs it. init fills routes once from the class
 * files of the controller-package directory, and service only reads it. service picks the method
 * by path and verb, checks the session user's level, validates every @RequestObject parameter and,
 * on errors, falls back to the same path's GET method. bind then builds the arguments from a
 * ValidationRequestWrapper, the method runs on a fresh instance of its class, and render writes
 * JSON, forwards to a JSP or prints the result.
 */
package mg.sprint.framework.core;

import static javax.servlet.http.HttpServletResponse.*;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.google.gson.Gson;

import mg.sprint.framework.annotation.arg.RequestObject;
import mg.sprint.framework.annotation.arg.RequestParam;
import mg.sprint.framework.annotation.auth.AuthController;
import mg.sprint.framework.annotation.auth.AuthMethod;
import mg.sprint.framework.annotation.auth.ClassLevel;
import mg.sprint.framework.annotation.controller.BaseUrl;
import mg.sprint.framework.annotation.controller.Controller;
import mg.sprint.framework.annotation.controller.RestAPI;
import mg.sprint.framework.annotation.http.Post;
import mg.sprint.framework.annotation.method.Url;
import mg.sprint.framework.core.manager.ValidationManager;
import mg.sprint.framework.core.wrapper.ValidationRequestWrapper;

/**
 * The servlet that the container starts: routes each request to the @Url method of a @Controller
 * class of the init-param controller-package, checks access and validation, binds and renders.
 */
public class FrontController extends HttpServlet {
    /** Path, then HTTP method, to the controller method. */
    private final Map<String, Map<String, Method>> routes = new HashMap<>();

    @Override
    public void init() throws ServletException {
        String pkg = getInitParameter("controller-package");
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (String file : new File(loader.getResource(pkg.replace('.', '/')).toURI()).list()) {
                // Only files of that one directory are listed, so subdirectory names, which lack
                // the .class suffix, are skipped here.
                if (!file.endsWith(".class")) continue;
                // Drops the six characters of ".class", so UserController.class in package example
                // loads example.UserController.
                Class<?> type = loader.loadClass(pkg + "." + file.substring(0, file.length() - 6));
                if (!type.isAnnotationPresent(Controller.class)) continue;
                BaseUrl base = type.getAnnotation(BaseUrl.class);
                for (Method method : type.getDeclaredMethods()) {
                    Url url = method.getAnnotation(Url.class);
                    if (url == null) continue;
                    // The key joins the @BaseUrl path, or nothing, with the @Url path, so /users
                    // and /hello give /users/hello. A method without @Post is filed as GET, and a
                    // later method with the same path and verb replaces the earlier one.
                    routes.computeIfAbsent((base == null ? "" : base.path()) + url.path(), k -> new HashMap<>())
                            .put(method.isAnnotationPresent(Post.class) ? "POST" : "GET", method);
                }
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // The request URI holds no query string, and removing the context path leaves the form the
        // routes were keyed by.
        Map<String, Method> verbs = routes.get(request.getRequestURI().substring(request.getContextPath().length()));
        Method method = verbs == null ? null : verbs.get(request.getMethod());
        // Status 0 means go on. An unknown path gives 404, a known path without this verb gives
        // 405, and otherwise the guard decides; getSession(false) keeps the check from creating a
        // session.
        int status = verbs == null ? SC_NOT_FOUND : method == null ? SC_METHOD_NOT_ALLOWED : access(method, request.getSession(false));
        if (status != 0) {
            response.sendError(status);
            return;
        }
        ValidationManager manager = new ValidationManager();
        for (Parameter parameter : method.getParameters()) {
            RequestObject object = parameter.getAnnotation(RequestObject.class);
            if (object != null) manager.validate(parameter.getType(), object.name(), request);
        }
        String verb = request.getMethod();
        if (manager.hasErrors()) {
            // The messages, keyed by input name, reach the fallback page as the errors attribute.
            request.setAttribute("errors", manager.getErrors());
            Method get = verbs.get("GET");
            // With no GET method, or when the failing method is that GET itself, the answer is
            // 400. Otherwise the GET must pass its own guard, so a bad POST /admin/root from a
            // level-1 user gets 403 from root rather than its page.
            status = get == null || get == method ? SC_BAD_REQUEST : access(get, request.getSession(false));
            if (status != 0) {
                response.sendError(status);
                return;
            }
            method = get;
            verb = "GET";
        }
        HttpServletRequest wrapped = new ValidationRequestWrapper(request, manager, verb);
        try {
            // newInstance needs a no-argument constructor, and a new controller is made for each
            // request.
            render(method, method.invoke(method.getDeclaringClass().newInstance(), bind(method, wrapped)), wrapped, response);
        } catch (ReflectiveOperationException e) {
            throw new ServletException(e);
        }
    }

    /** 0 when the session's user may call the method, else 401 (no user) or 403 (level too low). */
    private static int access(Method method, HttpSession session) {
        AuthController guard = method.getDeclaringClass().getAnnotation(AuthController.class);
        AuthMethod methodGuard = method.getAnnotation(AuthMethod.class);
        if (guard == null && methodGuard == null) return 0;
        Object user = session == null ? null : session.getAttribute("user");
        if (user == null) return SC_UNAUTHORIZED;
        ClassLevel level = user.getClass().getAnnotation(ClassLevel.class);
        // The stricter level wins: AdminController's class level 1 and root's method level 2
        // require 2, which the level-1 User fails.
        int needed = Math.max(guard == null ? 0 : guard.level(), methodGuard == null ? 0 : methodGuard.level());
        // A user class without @ClassLevel counts as level 0.
        return (level == null ? 0 : level.value()) < needed ? SC_FORBIDDEN : 0;
    }

    private static Object[] bind(Method method, HttpServletRequest request) throws ReflectiveOperationException {
        Parameter[] parameters = method.getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = parameters[i].getType();
            RequestParam param = parameters[i].getAnnotation(RequestParam.class);
            RequestObject object = parameters[i].getAnnotation(RequestObject.class);
            if (param != null) {
                args[i] = convert(request.getParameter(param.value()), type);
            } else if (object != null) {
                // Every declared field, private ones too, is read from the input ValidationManager
                // names, such as user.full_name for User's name.
                args[i] = type.newInstance();
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    field.set(args[i], convert(request.getParameter(ValidationManager.inputName(object.name(), field)), field.getType()));
                }
            } else if (type == HttpSession.class) {
                // Unlike the access check, this creates a session when none exists, which login
                // needs to store the user.
                args[i] = request.getSession();
            } else if (type == HttpServletRequest.class) {
                args[i] = request;
            }
        }
        return args;
    }

    private static Object convert(String value, Class<?> type) {
        // A missing or empty value gives false for boolean, 0 for other primitives and null
        // otherwise. Text that is not a number throws NumberFormatException for int or double, and
        // types not listed get the string itself.
        if (value == null || value.isEmpty()) return type == boolean.class ? false : type.isPrimitive() ? 0 : null;
        if (type == int.class || type == Integer.class) return Integer.valueOf(value);
        if (type == double.class || type == Double.class) return Double.valueOf(value);
        // Boolean.valueOf is true only for "true" in any case, so "on" gives false.
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(value);
        return value;
    }

    private static void render(Method method, Object result, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // @RestAPI answers JSON of the ModelAndView's data when one is returned, so api with id 7
        // writes {"id":7}. Otherwise a ModelAndView has its data copied into request attributes
        // before the forward, and any other result is printed in its string form.
        ModelAndView view = result instanceof ModelAndView ? (ModelAndView) result : null;
        if (method.isAnnotationPresent(RestAPI.class)) {
            response.setContentType("application/json;charset=UTF-8");
            response.getWriter().write(new Gson().toJson(view == null ? result : view.getData()));
        } else if (view != null) {
            view.getData().forEach(request::setAttribute);
            request.getRequestDispatcher(view.getView()).forward(request, response);
        } else {
            response.getWriter().print(result);
        }
    }
}
