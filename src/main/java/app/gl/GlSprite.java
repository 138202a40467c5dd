/*
 * Holds the GL state for one sprite: shader variable handles looked up at construction, a float
 * buffer, a matrix that starts as a copy of GlUtils.IDENTITY, bounds and a texture id. The
 * constructor resolves each named shader variable through ShaderVariable, which throws when a
 * lookup fails, so construction fails unless every required name and every non-null optional name
 * resolves.
 */
package app.gl;

import android.graphics.RectF;

import app.buffer.BufferUtils;
import app.glutil.GlUtils;

import java.nio.FloatBuffer;

public final class GlSprite extends ShaderProgram {

    public int textureId;
    public final ShaderVariable uvLocation;
    public final ShaderVariable colorLocation;
    public final ShaderVariable positionLocation;
    public final ShaderVariable mvpLocation;

    public FloatBuffer buffer;

    public float[] matrix = BufferUtils.copyOf(GlUtils.IDENTITY);
    public Shape texture;

    public final RectF bounds;


    public GlSprite(int mode,
                    String vertexPositionName,
                    String vertexMvpMatrixName, String colorVariableName, String textureVariableName)
    {
        // base constructor
        super(mode);

        buffer = BufferUtils.createFloatBuffer(8);
        // The texture and color variables are optional: a null name leaves the field null. The
        // position and matrix names are always looked up.
        if(textureVariableName != null){
            uvLocation = new ShaderVariable(mode, 2, textureVariableName);
        } else { uvLocation = null; }

        // ...and color variable
        if(colorVariableName != null) {
            colorLocation = new ShaderVariable(mode, 1, colorVariableName);
        } else { colorLocation = null; }

        // ...and vertex variable
        positionLocation = new ShaderVariable(mode, 1, vertexPositionName);

        // ...and MVP (modelViewProjection) matrix
        mvpLocation = new ShaderVariable(mode, 2, vertexMvpMatrixName);

        bounds = new RectF();
        // Starts at -1 until a texture id is stored.
        textureId = -1;
    }
}
