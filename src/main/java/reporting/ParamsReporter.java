/*
 * Each instance keeps one growing map; send merges another map into it, and a repeated key takes
 * the newer value.
 */
package reporting;

import java.util.HashMap;
import java.util.Map;

/** Collects reported parameters. */
public class ParamsReporter {
    public final HashMap<Object, Object> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void send(ParamsReporter reporter, Map params) {
        reporter.params.putAll(params);
    }
}
