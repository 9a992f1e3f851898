package settings;

import variables.Preconditions2;

public class IntegerSetting implements Preconditions2 {
    public final String name;
    public final long value;

    public IntegerSetting(String name, long value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Object value() {
        return value;
    }
}
