// Stand-in for the measurement storage of the measurement service (obfuscated).
package u2;

public class P_2 extends Component {
    public P_2(o0_2 owner) {
        super(owner);
    }

    public void o() {
    }
}
