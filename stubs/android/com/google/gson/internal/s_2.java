// Stand-in for Gson's UnsafeAllocator: makes an instance without calling a constructor.
package com.google.gson.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class s_2 {
    public static final s_2 a = new s_2();

    public Object a(Class type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field f = unsafeClass.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocate.invoke(f.get(null), type);
    }
}
