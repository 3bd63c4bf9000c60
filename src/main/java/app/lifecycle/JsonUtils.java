/*
 * Converts between JSON text and lists of a given element class, using the one shared Gson
 * instance for both directions.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import crypto.XorCipher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JsonUtils {
    public static final Gson gson = new Gson();

    public static final JsonUtils INSTANCE = new JsonUtils();

    public final <T> List<T> fromJsonList(String str, Class<T> cls) {
        Intrinsics.checkNotNullParameter(str, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cls, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        // Building the List<cls> type at runtime lets Gson create elements of the requested class;
        // a plain List type would leave nested objects as generic maps.
        Object fromJson = gson.fromJson(str, TypeToken.getParameterized(List.class, cls).getType());
        // Gson yields null for empty input, so an empty string fails here instead of returning a
        // null list.
        Intrinsics.checkNotNullExpressionValue(fromJson, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        return (List) fromJson;
    }

    public final <T> String toJsonString(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        String json = gson.toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        return json;
    }
}
