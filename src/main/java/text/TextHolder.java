package text;

/** A text view role held by MultiTypeHolder kind 9. */
public class TextHolder {
}
