package ids;

import java.util.HashMap;

import helpers.StoredValue;

/** Ids handed out in turn; the next one is kept as a stored value. */
public class IdGenerator {
    public final Db database = new Db();

    public static class Db {
        final Dao dao = new Dao();

        public Dao dao() {
            return dao;
        }
    }

    public static class Dao {
        final HashMap<String, Long> values = new HashMap<>();

        public Long readLong(String key) {
            return values.get(key);
        }

        public void insert(StoredValue value) {
            values.put(value.key, value.value);
        }
    }
}
