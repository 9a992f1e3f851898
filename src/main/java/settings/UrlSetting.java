package settings;

import variables.Preconditions2;

public class UrlSetting implements Preconditions2 {
    public final String name;
    public final String value;

    public UrlSetting(String name, String value) {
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
