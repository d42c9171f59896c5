package app.talnevia.settings;

/**
 * Adds no members of its own beyond ClockKey.
 */
public interface ClockProvider extends ClockKey {
}
