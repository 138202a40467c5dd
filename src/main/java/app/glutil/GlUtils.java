package app.glutil;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * GL helpers: the 4x4 identity matrix that new drawables and sprites start from, and the GL error
 * check run around GL calls.
 */
public final class GlUtils {

    public static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private GlUtils() {
    }

    /**
     * Throws when GL reports an error, naming the operation.
     */
    public static void checkGlError(String opName) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException("Error during " + opName + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
