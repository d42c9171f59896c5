/*
 * Feeds AudioErrorListener a native assert message in its multi-line form and checks the
 * NativeError it throws. The top stack frame must carry the function, the file's base name and the
 * line number.
 */
package app.audio.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.screen.ViewUtils;
import errors.NativeError;
import org.junit.Test;

public class AudioErrorListenerTest {
    @Test
    public void aNativeAssertIsReportedWithItsNativeFrameOnTop() {
        // The debug-throw flag is saved here and restored in finally, so other tests see its old
        // value.
        Boolean before = ViewUtils.getThrowOnDebugThrow();
        ViewUtils.setThrowOnDebugThrow(true);
        try {
            // The line's value is read with or without a space after its colon.
            for (String line : new String[] {"LINE:  42 ", "LINE:42"}) {
                try {
                    // Reaching fail() means onAssert returned instead of throwing.
                    new AudioErrorListener().onAssert("buffer overrun\nFUNCTION: render\nFILE: src/dsp/Engine.cpp\n" + line);
                    fail();
                } catch (NativeError e) {
                    // "src/dsp/Engine.cpp" is cut to "Engine.cpp", and both line forms parse to
                    // 42.
                    assertEquals(new StackTraceElement("[NATIVE]", "render", "Engine.cpp", 42), e.getStackTrace()[0]);
                }
            }
        } finally {
            ViewUtils.setThrowOnDebugThrow(before);
        }
    }
}
