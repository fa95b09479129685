/*
 * Subclassing TypeToken keeps the List of Integer type argument visible to Gson at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListToken extends TypeToken<List<Integer>> {}
