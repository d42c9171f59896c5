package app.session;

/**
 * What a media export reports through its channel: ValueResult carries progress, and a
 * TerminalResult (EmptyResult or ErrorResult) ends it.
 */
public interface SessionResult {
}
