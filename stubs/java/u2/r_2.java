// Stand-in for the remote config fetcher of the measurement service (obfuscated).
package u2;

public class r_2 extends Component {
    public r_2(o0_2 owner) {
        super(owner);
    }
}
