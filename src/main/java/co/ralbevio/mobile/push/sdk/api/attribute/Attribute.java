package co.ralbevio.mobile.push.sdk.api.attribute;

import java.io.Serializable;

public class Attribute implements Serializable {

    private final String key;
    private final Serializable value;

    public Attribute(String key, Serializable value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Serializable getValue() {
        return value;
    }
}
