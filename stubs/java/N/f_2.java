// Stand-in for ContentInfoCompat under its shrunk name: a wrapper around its Compat (whose
// constructor is private in the library).
package N;

public final class f_2 {
    public final e_2 compat;

    public f_2(e_2 compat) {
        this.compat = compat;
    }
}
