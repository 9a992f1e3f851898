package consent;

/** A function over consent-string fields (CallbackHolder's apply). */
public interface FieldFunction {
    Object apply(Object input);
}
