package dispatch;

import data.DataItem;

/** A name with its item. */
public class NamedValue {
    public final String name;
    public final DataItem value;

    public NamedValue(String name, DataItem value) {
        this.name = name;
        this.value = value;
    }
}
