/*
 * Marker for the results FileEntry sends just before closing its channel.
 */
package app.session;

public interface TerminalResult extends SessionResult {
}
