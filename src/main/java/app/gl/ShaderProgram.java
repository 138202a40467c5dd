/*
 * Base for GL programs: stores the mode and the shaders given; ready is always false and visible
 * starts false.
 */
package app.gl;

public class ShaderProgram {

    public final boolean ready;
    public final int mode;
    public final Shader[] shaders;
    public boolean visible;

    public ShaderProgram(int mode, Shader... shaders) {
        this.mode = mode;
        this.ready = false;
        this.shaders = shaders;
    }
}
