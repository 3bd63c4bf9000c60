package interceptors;

/** The interceptor a PermissionRequest is built with. */
public interface RequestInterceptor {
}
