package entries;

import org.json.JSONObject;

/** A stored entry: id and JSON data. */
public class ListItem implements IdentifiedItem {
    public final String id;
    public final JSONObject data;

    public ListItem(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }
}
