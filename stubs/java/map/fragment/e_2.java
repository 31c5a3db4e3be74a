// Stand-in: obfuscated name of the Maps SDK's OnMapReadyCallback (see MapReadyCallback).
package map.fragment;

public interface e_2 extends MapReadyCallback {
}
