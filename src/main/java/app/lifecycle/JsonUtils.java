package app.lifecycle;

import M7.l_2;

import crypto.XorCipher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JsonUtils {
    public static final Gson gson = new Gson();

    public static final JsonUtils INSTANCE = new JsonUtils();

    public final <T> List<T> fromJsonList(String str, Class<T> cls) {
        l_2.f(str, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        l_2.f(cls, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        Object fromJson = gson.fromJson(str, TypeToken.getParameterized(List.class, cls).getType());
        l_2.e(fromJson, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        return (List) fromJson;
    }

    public final <T> String toJsonString(List<? extends T> list) {
        l_2.f(list, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        String json = gson.toJson(list);
        l_2.e(json, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        return json;
    }
}
