package settings;

import variables.Preconditions2;

public class StringSetting implements Preconditions2 {
    public final String name;
    public final String value;

    public StringSetting(String name, String value) {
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
