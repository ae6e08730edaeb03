// Stand-in of Mojang DataFixerUpper: DynamicOps over gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement createString(String value) { return new JsonPrimitive(value); }

    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString())
                : DataResult.error(() -> "Not a string: " + input);
    }

    /**
     * Keys are plain strings here, where the real JsonOps takes keys as JSON elements.
     */
    public JsonElement createMap(Map<String, JsonElement> map) {
        JsonObject object = new JsonObject();
        map.forEach(object::add);
        return object;
    }

    public DataResult<JsonElement> get(JsonElement input, String key) {
        return input instanceof JsonObject o && o.has(key) ? DataResult.success(o.get(key))
                : DataResult.error(() -> "No key " + key + " in " + input);
    }
}
