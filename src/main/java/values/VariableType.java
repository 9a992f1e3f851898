package values;

/** A variable type's default value and value check. */
public interface VariableType {
    Object getDefaultValue();

    boolean isValid(Object value);
}
