package app.api;

/**
 * Static values that request builders read before a call (left-over class-init reads); none of
 * them changes what is sent.
 */
public final class ApiConfig {
    public static int timeoutSeconds;
    public static int DEFAULT_CODE;
    public static int code;
    public static int flag;
    public static int state;
}
