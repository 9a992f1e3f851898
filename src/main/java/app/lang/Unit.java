package app.lang;

/** The result of a call that gives nothing. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
