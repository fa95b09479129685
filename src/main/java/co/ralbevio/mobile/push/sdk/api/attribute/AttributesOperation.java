package co.ralbevio.mobile.push.sdk.api.attribute;

import java.io.Serializable;
import java.util.List;

/**
 * Attributes the server has taken: set (update) or removed by key (delete), on the channel or the user.
 */
public class AttributesOperation implements Serializable {

    public enum Type {
        update, delete
    }

    private final Type type;
    private final boolean channel;
    private final List<Attribute> attributes;
    private final List<String> keys;

    public AttributesOperation(Type type, boolean channel, List<Attribute> attributes, List<String> keys) {
        this.type = type;
        this.channel = channel;
        this.attributes = attributes;
        this.keys = keys;
    }

    public Type getType() {
        return type;
    }

    public boolean isChannel() {
        return channel;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<String> getKeys() {
        return keys;
    }
}
