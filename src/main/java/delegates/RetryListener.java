package delegates;

import reflect.PropertyRef;

/** A property delegate's setter. */
public interface RetryListener {
    void setValue(Object thisRef, PropertyRef property, Object value);
}
