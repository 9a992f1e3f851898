package creators;

import com.google.gson.internal.k_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/** Makes an empty EnumSet (kind 2) or EnumMap (kind 3) for a type whose first type argument is the enum. */
public class ConstructorFactory implements k_2 {
    public final int kind;
    public final Type type;

    public ConstructorFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object construct() {
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        if (!(arg instanceof Class)) {
            throw new RuntimeException("Invalid " + (kind == 2 ? "EnumSet" : "EnumMap") + " type: " + type);
        }
        return kind == 2 ? EnumSet.noneOf((Class) arg) : new EnumMap((Class) arg);
    }
}
