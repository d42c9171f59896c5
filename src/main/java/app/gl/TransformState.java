package app.gl;

/**
 * Where the video texture is drawn: translation, rotation about z and scale, kept as a model
 * matrix that is rebuilt when valid is false.
 */
public final class TransformState {
    public final float[] matrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final VertexData vertexData = new VertexData();
    public boolean valid;
    public float translateX;
    public float translateY;
    public float rotation;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public int textureId;
}
