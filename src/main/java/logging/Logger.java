package logging;

/**
 * A log tag for the camera classes.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
