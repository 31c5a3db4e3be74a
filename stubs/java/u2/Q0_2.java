// Stand-in for the measurement event/consent registrar (obfuscated).
package u2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Setters only store the consent; the other methods do nothing.
 */
public class Q0_2 extends Component {
    public boolean y;
    public int z;
    public P0_2 K;
    public F0_2 L;
    public F0_2 B;
    public f0_2 H = new f0_2();
    public final AtomicReference<String> w = new AtomicReference<>();
    public A0_2 consent;
    public q_2 dmaConsent;

    public Q0_2(o0_2 owner) {
        super(owner);
    }

    public void I() {
    }

    public void F(A0_2 consent, boolean persist) {
        this.consent = consent;
    }

    public void o(A0_2 consent) {
        this.consent = consent;
    }

    public void E(q_2 consent, boolean persist) {
        this.dmaConsent = consent;
    }

    public void q() {
    }

    public void w() {
    }
}
