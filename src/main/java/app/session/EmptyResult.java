/*
 * Data-free result that FileEntry sends before closing its channel when an export completes.
 */
package app.session;

public final class EmptyResult implements SessionResult, TerminalResult {
}
