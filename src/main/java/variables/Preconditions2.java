package variables;

/** A named stored setting and its value. */
public interface Preconditions2 {
    String name();

    Object value();
}
