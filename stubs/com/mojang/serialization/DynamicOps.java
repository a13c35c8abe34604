// Stand-in for DataFixerUpper's DynamicOps: how a codec builds values of one format.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    T createList(List<T> values);

    T createMap(Map<String, T> values);
}
