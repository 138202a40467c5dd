package common;

/**
 * The GL helpers' shared instance; FullScreenQuad reads it once its buffer is built.
 */
public enum Singleton {
    INSTANCE
}
