package settings;

import variables.Preconditions2;

public class NumberSetting implements Preconditions2 {
    public final String name;
    public final double value;

    public NumberSetting(String name, double value) {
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
