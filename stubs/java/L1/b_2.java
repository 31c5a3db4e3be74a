// Stand-in for datatransport's Dagger Factory / javax.inject.Provider (shrunk name).
package L1;

public interface b_2 {
    Object get();
}
