/*
 * Holds a library name and a version string, with value equality against any LibraryVersionBase.
 * Only the version is null-checked. The name must still be non-null for equals and hashCode to
 * work.
 */
package unnamed;

public final class LibraryVersion extends LibraryVersionBase {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            boolean result;
            // Compares through the getters, so it can equal another LibraryVersionBase
            // implementation with the same name and version.
            if (object instanceof LibraryVersionBase) {
                LibraryVersionBase libraryVersion = (LibraryVersionBase)object;
                result = this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // The name's hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // version's hash. The int arithmetic wraps on overflow, which does no harm in a hash.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("LibraryVersion{libraryName=")).append(this.libraryName).append(", version=");
        String versionText = this.version;
        return CompositeAdapter.appendPair(builder, versionText, "}");
    }
}
