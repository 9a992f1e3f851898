package app.ordering;

public final class OrderingDefaults {
    public static int level = 0;
}
