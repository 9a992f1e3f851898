package reflect;

import com.bumptech.glide.c_2;
import com.google.gson.internal.d_2;

import java.lang.reflect.Constructor;

/** Describes constructors for error messages. */
public final class ReflectionAccessor {
    public static final ReflectionAccessor accessor = new ReflectionAccessor();
    public static final c_2 helper = new c_2();

    /** "pkg.Type(ArgType, ...)" */
    public static String describe(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }

    /** A pointer to the guide when access was refused by the module system, else "". */
    public static String hint(Exception e) {
        return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")
                ? "\nSee " + d_2.e("reflection-inaccessible") : "";
    }
}
