/*
 * Callback that takes a DataTag together with a tag name.
 */
package datatags;

import tags.DataTag;

public interface DataTagReceiver {
    void receive(DataTag tag, String tagName);
}
