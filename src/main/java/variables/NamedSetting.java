package variables;

/** A named stored setting and its value. */
public interface NamedSetting {
    String name();

    Object value();
}
