// Stand-in for the measurement TCF preference listener (obfuscated).
package u2;

import android.content.SharedPreferences;

public class P0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Q0_2 registrar;

    public P0_2(Q0_2 registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
