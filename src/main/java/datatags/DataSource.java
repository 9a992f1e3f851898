/*
 * Implemented by objects that expose their DataTag through one getter.
 */
package datatags;

import tags.DataTag;

public interface DataSource {
    DataTag getDataTag();
}
