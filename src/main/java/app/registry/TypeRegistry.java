package app.registry;

import U8.n_2;

import rx.scheduler.r_2;

public abstract class TypeRegistry {
    public static final n_2 firstType, secondType;

    static {
        n9.a_2.c(new TypeFactory(3));
        firstType = n9.a_2.c(new TypeFactory(0));
        secondType = n9.a_2.c(new TypeFactory(1));
        int defaultPriority = r_2.a;
        n9.a_2.c(new TypeFactory(2));
    }

}
