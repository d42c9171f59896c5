/*
 * An immutable description of a PCM stream. PcmProcessor.configure takes and returns one, and
 * UnhandledFormatException prints it through toString.
 */
package audio.stretch;

/** Sample rate, channel count and encoding (2 = 16-bit PCM) of a PCM stream. */
public final class PcmFormat {
    /**
     * All three fields are -1, a value no real stream has.
     */
    public static final PcmFormat NOT_SET = new PcmFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        return "PcmFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
    }
}
