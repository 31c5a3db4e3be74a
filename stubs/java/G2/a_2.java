// Stand-in for an unidentified shrunk library interface dispatch.SettingsDispatcher declares; none of its
// members are called.
package G2;

public interface a_2 {
}
