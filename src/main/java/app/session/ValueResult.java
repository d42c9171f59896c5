/*
 * Non-terminal result holding one int, which StateCollector hands to its handler.
 */
package app.session;

public final class ValueResult implements SessionResult {
    public final int value;

    public ValueResult(int value) {
        this.value = value;
    }

}
