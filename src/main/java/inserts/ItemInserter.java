/*
 * Maps each identified entry to a Record of its id plus its data as text, and only ListItem
 * entries have data, so every other entry gets null there; records are appended to the caller's
 * list in item order.
 */
package inserts;

import java.util.List;

import entries.IdentifiedItem;
import entries.ListItem;
import records.Record;

/** Turns entries into records to insert. */
public class ItemInserter {
    public final int kind;
    public final Object database;
    public final List<? extends IdentifiedItem> items;

    public ItemInserter(int kind, Object database, List<? extends IdentifiedItem> items) {
        this.kind = kind;
        this.database = database;
        this.items = items;
    }

    public void invoke(List<Record> out) {
        for (IdentifiedItem item : items) {
            out.add(new Record(item.getId(), item instanceof ListItem ? ((ListItem) item).data.toString() : null));
        }
    }
}
