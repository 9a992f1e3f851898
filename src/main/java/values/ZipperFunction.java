package values;

/** A variable type's default value and value check. */
public interface ZipperFunction {
    Object getDefaultValue();

    boolean isValid(Object value);
}
