// Stand-in for a measurement flag (obfuscated): answers its default value.
package u2;

public class F_2 {
    public static final F_2 d = new F_2(3600000L);
    public static final F_2 C = new F_2(1800000L);
    public static final F_2 x0 = new F_2(60);
    public static final F_2 Q0 = new F_2(Boolean.FALSE);

    private final Object defaultValue;

    public F_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a(Object override) {
        return override != null ? override : defaultValue;
    }
}
