/*
 * Looks up Throwable's public addSuppressed method taking a single Throwable, once, when the class
 * loads. It keeps that method in a static field, or null when no such method exists.
 */
package suppression;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressionReflection {
    public static final Method addSuppressedMethod;

    static {
        Object found;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int index = 0;
        while (true) {
            // Reaching the end sets found to null, so the field never holds the last method
            // checked when none matched.
            if (index >= length) {
                found = null;
                break;
            }
            found = methods[index];
            Method method = (Method) found;
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Any other parameter count gives null here, which fails the Throwable comparison,
                // so only the one-argument overload is accepted.
                Class cls = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(cls, Throwable.class)) {
                    break;
                }
            }
            index++;
        }
        addSuppressedMethod = (Method) found;
        // getSuppressed is looked up as well, but the result is not kept
        for (Method candidate : methods) {
            if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
