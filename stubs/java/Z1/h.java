// Stand-in for Play services' IAccountAccessor (obfuscated).
package Z1;

public interface h {
}
