package app.talnevia.settings;

/**
 * Adds no members of its own beyond ProjectStoreKey.
 */
public interface ProjectStoreProvider extends ProjectStoreKey {
}
