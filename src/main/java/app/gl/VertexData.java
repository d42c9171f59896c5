package app.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A full-viewport quad as a triangle strip: 2D positions and texture coordinates.
 */
public final class VertexData {
    private static final float[] RECTANGLE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] RECTANGLE_TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final FloatBuffer vertices = floatBuffer(RECTANGLE);
    public final FloatBuffer texCoords = floatBuffer(RECTANGLE_TEX);
    /** Bytes per vertex: two 4-byte floats. */
    public final int stride = 8;
    public final int vertexCount = RECTANGLE.length / 2;

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
