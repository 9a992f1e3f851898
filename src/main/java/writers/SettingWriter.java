/*
 * Callback that takes one StoreItem to write.
 */
package writers;

import storage.StoreItem;

public interface SettingWriter {
    void write(StoreItem item);
}
