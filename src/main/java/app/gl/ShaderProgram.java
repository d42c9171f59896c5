/*
 * Builds a GL program that draws a SurfaceTexture's external OES texture onto a quad. The
 * constructor compiles and links the shaders through GlUtils and looks up their attribute and
 * uniform locations, and createTexture makes the texture the video frames go into. Both need a
 * current EGL context on the calling thread.
 */
package app.gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Draws an external (SurfaceTexture) texture with a model-view-projection and a texture matrix.
 */
public final class ShaderProgram {
    /**
     * Each position goes through uMVPMatrix, and each texture coordinate goes through uTexMatrix
     * and keeps only its xy, so that matrix can flip or crop the frame before it is sampled.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    /**
     * The extension directive must come first, or samplerExternalOES does not compile.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public final int programId;
    public final int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    public final int mvpMatrixLocation;
    public final int texMatrixLocation;
    public final int positionLocation;
    public final int texCoordLocation;

    public ShaderProgram() {
        programId = GlUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        mvpMatrixLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(programId, "uTexMatrix");
        // A name the linker dropped gives -1 rather than a GL error, so this check does not catch
        // a missing location.
        GlUtils.checkGlError("program locations");
    }

    /** A new external texture, bound to this program's target. */
    public int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlUtils.checkGlError("glGenTextures");
        GLES20.glBindTexture(textureTarget, textures[0]);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // External textures accept only clamp-to-edge wrapping.
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtils.checkGlError("glTexParameter");
        return textures[0];
    }
}
