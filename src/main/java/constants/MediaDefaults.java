/*
 * Exposes MediaDefault.DEFAULT under this interface as the constant DEFAULT.
 */
package constants;

public interface MediaDefaults {

    MediaDefault DEFAULT = MediaDefault.DEFAULT;
}
