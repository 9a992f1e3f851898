/*
 * Keeps a reflective Type and reduces it to a raw Class on request; type variables and wildcards
 * reach the final branch and become Object.
 */
package tokens;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A type and its raw class. */
public class TypeToken<T> {
    private final Type type;

    public TypeToken(Type type) {
        this.type = type;
    }

    public static TypeToken<?> get(Type type) {
        return new TypeToken<>(type);
    }

    public Type getType() {
        return type;
    }

    public Class<?> getRawType() {
        return raw(type);
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof GenericArrayType) {
            // List<String>[] reduces to List[].class; the zero-length array exists only to obtain
            // that array class.
            return java.lang.reflect.Array.newInstance(raw(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }
}
