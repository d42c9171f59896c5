/*
 * Marker interface that extends TrackStoreKey and declares no members of its own.
 */
package app.talnevia.settings;

public interface DisplaySettingsProvider extends TrackStoreKey {
}
