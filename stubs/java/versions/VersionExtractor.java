// Stand-in for firebase-common's LibraryVersionComponent.VersionExtractor lambdas, merged by kind:
// 13 target SDK, 14 min SDK, 15 device form factor, other kinds the installer.
package versions;

public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
