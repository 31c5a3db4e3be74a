// Stand-in for Kotlin stdlib's internal ReflectSdkVersion: Android's SDK_INT read by reflection,
// or null off Android.
package platform;

public final class SdkVersion {
    public static final Integer sdkInt = read();

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
