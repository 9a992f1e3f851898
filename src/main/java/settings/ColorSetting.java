package settings;

import variables.Preconditions2;

public class ColorSetting implements Preconditions2 {
    public final String name;
    public final int value;

    public ColorSetting(String name, int value) {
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
