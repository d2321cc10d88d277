package com.live.fox.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import callback.DefaultCallback;
import http.Response2;
import okhttp3.ResponseBody;

/**
 * Callback for the server's envelope {"code":0,"msg":"ok","data":...}. The data is parsed with Gson
 * into the subclass's type argument T; when T is String or Object, or the subclass is raw, the data
 * arrives as its JSON text (a JSON string as the string itself). onSuccess gets every envelope,
 * whatever its code; onError is for network and parse failures.
 */
public abstract class JsonCallback<T> extends DefaultCallback<T> {

    /**
     * One Gson shared by every callback; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /** Names the request in logs. */
    private String urlTag = "";

    /** code and msg of each converted response, until it is delivered. */
    private final Map<okhttp3.Response, Object[]> envelopes =
            Collections.synchronizedMap(new IdentityHashMap<>());

    public abstract void onSuccess(int code, String msg, T data);

    public String getUrlTag() {
        return urlTag;
    }

    public void setUrlTag(String urlTag) {
        this.urlTag = urlTag;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // The body can be read only once, so the text is taken here and the response is then
        // closed.
        String text = body == null ? "" : body.string();
        response.close();
        // A body that is not a JSON object, such as an array, plain text or empty text, throws out
        // of convertResponse.
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        JsonElement codeElement = json.get("code");
        JsonElement msgElement = json.get("msg");
        // A missing or null code becomes -1, so {"msg":"x"} gives code -1 and msg "x".
        int code = codeElement == null || codeElement.isJsonNull() ? -1 : codeElement.getAsInt();
        String msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
        T data = parseData(json.get("data"));
        // The key is the response object's identity, so parallel requests on one callback do not
        // mix. onSuccess removes the entry using the same object.
        envelopes.put(response, new Object[]{code, msg});
        return data;
    }

    @SuppressWarnings("unchecked")
    private T parseData(JsonElement data) {
        Type type = dataType();
        // With no data, a null data value, or T = Void, data is null.
        if (data == null || data.isJsonNull() || type == Void.class) return null;
        // For example, data "abc" gives "abc", and {"a":1} gives the text {"a":1}. A raw subclass
        // or an unresolved T also takes this path.
        if (!(type instanceof Class || type instanceof ParameterizedType) || type == String.class || type == Object.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    /** The type argument given for T by the subclass chain, or null when it stays unknown. */
    private Type dataType() {
        // Walks from the runtime class up to JsonCallback. Each superclass's variables are mapped
        // to their arguments, replacing a bare variable already resolved below. For example,
        // BetCallback extends JsonCallback<String>, so T = String.
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> cls = getClass();
        while (cls != null && cls != JsonCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    if (argument instanceof TypeVariable && resolved.containsKey(argument)) {
                        argument = resolved.get(argument);
                    }
                    resolved.put(variables[i], argument);
                }
                cls = raw;
            } else {
                // A superclass without type arguments is passed through; if none of them gives T,
                // the result is null and data arrives as text.
                cls = (Class<?>) superType;
            }
        }
        return resolved.get(JsonCallback.class.getTypeParameters()[0]);
    }

    @Override
    public void onSuccess(Response2<T> response) {
        // Removing the entry keeps the map from growing. A missing entry gives code -1 and a null
        // msg.
        Object[] envelope = envelopes.remove(response.getRawResponse());
        int code = envelope == null ? -1 : (Integer) envelope[0];
        String msg = envelope == null ? null : (String) envelope[1];
        onSuccess(code, msg, response.body());
    }

    @Override
    public void onError(Response2<T> response) {
        LogUtils2.log("request failed " + urlTag + ": " + response.message);
        // An empty message is only logged, with no toast.
        if (!TextUtils.isEmpty(response.message)) {
            ToastUtils.show(response.message);
        }
    }
}
