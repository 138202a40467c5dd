/*
 * Base for vertex holders: each instance starts with vertices from BufferUtils.copyOf of
 * GlUtils.IDENTITY and supplies its own vertex buffer.
 */
package app.gl;

import java.nio.FloatBuffer;

public abstract class VertexData {
    public final float[] vertices = app.buffer.BufferUtils.copyOf(app.glutil.GlUtils.IDENTITY);

    public abstract FloatBuffer getVertexBuffer();
}
