package app.talnevia.settings;

/**
 * A lookup key of the app's object graph (see TalneViaAppInjector); it has no members.
 */
public interface ClockKey {
}
