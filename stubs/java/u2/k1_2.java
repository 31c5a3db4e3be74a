// Stand-in for the measurement service connection (obfuscated).
package u2;

import java.util.concurrent.atomic.AtomicReference;

public class k1_2 extends Component {
    public k1_2(o0_2 owner) {
        super(owner);
    }

    public void s() {
    }

    public void q() {
    }

    public void o(AtomicReference reference) {
    }

    public void p(Object value) {
    }
}
