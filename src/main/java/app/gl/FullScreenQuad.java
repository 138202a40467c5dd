/*
 * A quad covering the whole clip space, from -1 to 1 on both axes, stored as four 2D vertices in a
 * float buffer and drawn with a single glDrawArrays call between GL error checks.
 */
package app.gl;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import app.buffer.BufferUtils;
import app.glutil.GlUtils;
import common.Singleton;

public final class FullScreenQuad extends Shape {
    @Deprecated
    public static final float[] QUAD_COORDS = {
            -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f
    };

    @Override
    public final FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer vertexBuffer;

    public FullScreenQuad() {
        float[] coords = QUAD_COORDS;
        FloatBuffer buffer = BufferUtils.createFloatBuffer(8);
        buffer.put(coords);
        ((Buffer) buffer).clear();
        Singleton singleton = Singleton.INSTANCE;
        this.vertexBuffer = buffer;
    }

    public final void draw() {
        GlUtils.checkGlError("glDrawArrays start");
        // The vertex count is the limit divided by componentCount, so 8 / 2 = 4.
        GLES20.glDrawArrays(5, 0, getVertexBuffer().limit() / componentCount);
        GlUtils.checkGlError("glDrawArrays end");
    }
}
