/*
 * Immutable pair of a library name and a version string, compared and hashed on both fields; only
 * the version is checked for null.
 */
package app.version;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.libraryName)) && (this.version.equals(that.version));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in order: start at 1, multiply by 1000003, XOR the name's hash,
        // multiply again, then XOR the version's hash; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }
}
