package json;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List of string from Gson
 */
public final class StringListToken extends TypeToken<List<String>> {}
