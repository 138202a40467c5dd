/*
 * Resolves a named attribute or uniform in a GL program and keeps its location, logging and
 * throwing when the name is not found.
 */
package app.gl;

import android.opengl.GLES20;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

public final class ShaderVariable {

    public int location;
    public int handle;

    public ShaderVariable(int program, int mode, String name) {

        // 1: attribute, 2: uniform
        switch(mode) {
            case 1:
                handle = GLES20.glGetAttribLocation(program, name);
                break;
            case 2:
                handle = GLES20.glGetUniformLocation(program, name);
                break;
            default:
                // Any mode other than 1 or 2 throws here, before any lookup.
                throw new NoWhenBranchMatchedException();
        }

        // GL returns -1 for a name the program lacks or does not use, so any negative handle is
        // logged and thrown.
        if (handle < 0) {
            String message = "Unable to locate " + name + " in program";
            Log.e("Egloo", message);
            throw new RuntimeException(message);
        }

        location = handle;
    }

    /**
     * Leaves location and handle at 0.
     */
    public ShaderVariable() {

    }
}
