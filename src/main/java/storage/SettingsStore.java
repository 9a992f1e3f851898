/*
 * Pairs an in-memory settings map with a database reference; collectErrors wraps each error in a
 * StoreItem and keeps their order.
 */
package storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import database.Database;

/** Stored settings in memory and their database. */
public class SettingsStore {
    public final Map<String, Object> items = new HashMap<>();
    public Database source;

    public static List<StoreItem> collectErrors(ArrayList<?> errors) {
        List<StoreItem> out = new ArrayList<>();
        // An empty error list gives an empty result list, never null.
        for (Object e : errors) out.add(new StoreItem(e));
        return out;
    }
}
