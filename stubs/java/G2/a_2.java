// Stand-in for an unidentified shrunk library interface o4.SettingsDispatcher declares; none of its
// members are called.
package G2;

public interface a_2 {
}
