/*
 * Gives shapes two floats per vertex, and draw uses that value to count vertices.
 */
package app.gl;

public abstract class Shape extends VertexData {
    public final int componentCount = 2;
}
