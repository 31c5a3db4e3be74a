// Stand-in for a consumer (obfuscated).
package K;

public interface e_2 {
    void accept(Object value);
}
