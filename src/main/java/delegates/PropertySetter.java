package delegates;

import reflect.PropertyRef;

/** A property delegate's setter. */
public interface PropertySetter {
    void setValue(Object thisRef, PropertyRef property, Object value);
}
