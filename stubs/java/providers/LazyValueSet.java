// Stand-in for firebase-components' LazySet: providers queued until their values are first asked
// for (values stays null until then); ActionRunnable kind 11 adds one.
package providers;

import injection.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class LazyValueSet {
    public final Set<ValueProvider> providers = new HashSet<>();
    public volatile Set<Object> values;
}
