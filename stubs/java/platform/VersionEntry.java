// Stand-in for firebase-common's LibraryVersion: a library name with its version.
package platform;

public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
