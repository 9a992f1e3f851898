package database;

import java.util.ArrayList;

import records.InsertResult;
import records.Record;

/** A store's database: the open database, its writer and the insert of records (failed ones come back in errors). */
public class Database {
    public Object database;
    public Object delegate;
    public final ArrayList<Record> rows = new ArrayList<>();

    public InsertResult insert(int conflict, Record... records) {
        InsertResult result = new InsertResult();
        for (Record r : records) {
            if (r.key == null) result.errors.add(r);
            else rows.add(r);
        }
        return result;
    }
}
