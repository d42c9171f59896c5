package app.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the video texture back as RGBA pixels: the texture, its program and transform, and the
 * width*height*4 byte buffer glReadPixels fills. Needs a current EGL context.
 */
public final class TextureReader {
    public final int width;
    public final int height;
    public final ShaderProgram program;
    public final TransformState transform;
    public final ByteBuffer buffer;
    public final int textureId;

    /**
     * @param rotation degrees the frame is turned by when drawn
     */
    public TextureReader(float rotation, int width, int height) {
        this.width = width;
        this.height = height;
        this.program = new ShaderProgram();
        this.textureId = program.createTexture();
        this.transform = new TransformState();
        transform.textureId = textureId;
        transform.rotation = rotation;
        this.buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
    }
}
