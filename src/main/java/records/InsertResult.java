/*
 * Collects error objects in a list that starts empty and, being final, is never replaced.
 */
package records;

import java.util.ArrayList;

public class InsertResult {
    public final ArrayList<Object> errors = new ArrayList<>();
}
