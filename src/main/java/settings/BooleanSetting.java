package settings;

import variables.Preconditions2;

public class BooleanSetting implements Preconditions2 {
    public final String name;
    public final boolean value;

    public BooleanSetting(String name, boolean value) {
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
