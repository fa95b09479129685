package adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FloatListTypeToken extends TypeToken<List<Float>> {
}
