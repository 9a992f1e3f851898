package exceptions;

/** A stored value of an unknown type (code). */
public class SettingTypeException extends RuntimeException {
    public final int code;

    public SettingTypeException(int code) {
        super("Unsupported type " + code);
        this.code = code;
    }
}
