/*
 * Chooses the Gson adapter for a value being written. It starts from the value's runtime type, and
 * goes back to the declared type's adapter when the runtime adapter is only a generated or
 * reflective one and the declared one is neither. There are two overloads, one for a declared
 * Class and one for a TypeToken.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Picks the adapter for a value's runtime type, falling back to the declared
 * type's adapter when the runtime one is only a generated or reflective one.
 */
public final class RuntimeTypeAdapters {
    public static TypeAdapter adapterFor(Gson gson, Class declaredClass, Object obj) {
        Class runtimeClass;
        // For any non-null Class the instanceof test holds, so a non-null value always switches to
        // its runtime class; a null value keeps the declared class.
        if (obj != null && (declaredClass == Object.class || (declaredClass instanceof Class))) {
            runtimeClass = obj.getClass();
        } else {
            runtimeClass = declaredClass;
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get((Type) runtimeClass));
        // Example: a subclass that has only a reflective adapter, declared as a type with a custom
        // adapter, is written with the custom adapter.
        if (declaredClass != runtimeClass && ((adapter instanceof GeneratedTypeAdapter) || (adapter instanceof ReflectiveTypeAdapterFactory.Adapter))) {
            TypeAdapter adapter2 = gson.getAdapter(declaredClass);
            if (!(adapter2 instanceof GeneratedTypeAdapter) && !(adapter2 instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return adapter2;
            }
        }
        return adapter;
    }

    public static TypeAdapter adapterFor(Gson gson, TypeToken typeToken, Object obj) {
        Type declaredType = typeToken.getType();
        Type runtimeType;
        // Parameterized declared types are not Class instances, so they keep the declared type
        // even when the value is non-null.
        if (obj != null && (declaredType == Object.class || (declaredType instanceof TypeVariable) || (declaredType instanceof Class))) {
            runtimeType = obj.getClass();
        } else {
            runtimeType = declaredType;
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(runtimeType));
        if (declaredType != runtimeType && ((adapter instanceof GeneratedTypeAdapter) || (adapter instanceof ReflectiveTypeAdapterFactory.Adapter))) {
            TypeAdapter adapter2 = gson.getAdapter(typeToken);
            if (!(adapter2 instanceof GeneratedTypeAdapter) && !(adapter2 instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return adapter2;
            }
        }
        return adapter;
    }
}
