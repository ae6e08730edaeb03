// Stand-in of Mojang DataFixerUpper: the operations a codec needs on one data format.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createMap(Map<String, T> map);

    DataResult<T> get(T input, String key);
}
