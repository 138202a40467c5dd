/*
 * Compiles one GLES20 shader of the given type from source and keeps its handle, or wraps a handle
 * that already exists; as a Selector it matches candidates whose value is at least that handle.
 */
package app.gl;

import android.opengl.GLES20;

import app.glutil.GlUtils;
import app.select.Candidate;
import app.select.Selector;

public final class Shader implements Selector {

    public final int handle;

    public Shader(int type, String source) {
        int handle = GLES20.glCreateShader(type);
        GlUtils.checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(handle, source);
        GLES20.glCompileShader(handle);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On a failed compile the shader object is deleted before throwing, so no handle is left
        // behind; the message carries the type, the info log and the full source.
        if (compiled[0] == 0) {
            String info = GLES20.glGetShaderInfoLog(handle);
            String error = "Could not compile shader " + type + ": '" + info + "' source: " + source;
            GLES20.glDeleteShader(handle);
            throw new RuntimeException(error);
        }

        this.handle = handle;
    }

    @Override
    public boolean matches(Candidate candidate) {
        // Example: with handle 3, candidates of value 3 or more match and 2 does not.
        return candidate.value >= handle;
    }

    /**
     * Wraps an existing handle without compiling or checking it.
     */
    public Shader(int handle) {
        this.handle = handle;
    }
}
