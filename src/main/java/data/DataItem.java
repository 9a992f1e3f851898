package data;

/** An item paired with a name in a NamedValue. */
public class DataItem {
}
