// Stand-in: obfuscated name of the Maps SDK's OnMapReadyCallback (see map.fragment.MapReadyCallback).
package p2;

public interface e_2 extends map.fragment.MapReadyCallback {
}
