/*
 * Supplies a version string, looked up through an Android Context.
 */
package app.version;

import android.content.Context;

public interface LibraryVersionProvider {
    String getVersion(Context context);
}
