// Stand-in for Firebase Realtime Database's core.utilities.encoding.CustomClassMapper: plain JSON
// values (Map, String, Long, Double, Boolean) onto a class, by its setters or else its fields of the
// same name, as DataSnapshot.getValue(Class) does. Names with neither are skipped.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public final class CustomClassMapper {
    public static Object convertToCustomClass(Object value, Class cls) {
        if (value == null || cls.isInstance(value)) return value;
        if ((cls == boolean.class || cls == Boolean.class) && value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (cls == double.class || cls == Double.class) return n.doubleValue();
            // Whole values only: 2.5 to long or int throws here, where the SDK truncates in-range
            // doubles (2.5 becomes 2).
            if ((cls == long.class || cls == Long.class) && n.doubleValue() == n.longValue()) return n.longValue();
            if ((cls == int.class || cls == Integer.class) && n.doubleValue() == n.intValue()) return n.intValue();
        }
        if (value instanceof Map && !cls.isInterface() && !cls.isPrimitive() && cls != String.class) {
            return bean((Map<?, ?>) value, cls);
        }
        // Lists, enums and generic collections are not converted here, unlike the SDK; they throw
        // unless already of the class.
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
    }

    private static Object bean(Map<?, ?> map, Class cls) {
        try {
            Constructor constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String name = String.valueOf(e.getKey());
                Method setter = setter(cls, name);
                if (setter != null) {
                    setter.invoke(bean, convertToCustomClass(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = field(cls, name);
                if (field != null) field.set(bean, convertToCustomClass(e.getValue(), field.getType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + cls.getName() + " cannot be filled from the database: " + e);
        }
    }

    private static Method setter(Class cls, String name) {
        String methodName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1) return method;
        }
        return null;
    }

    private static Field field(Class cls, String name) {
        for (Class c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
