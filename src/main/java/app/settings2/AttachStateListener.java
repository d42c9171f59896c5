package app.settings2;

/**
 * Marker base of the icon-resource type Settings (a drawable id the composables draw).
 */
public interface AttachStateListener {
}
