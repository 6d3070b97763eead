/*
 * Common parent for adapters doing both Gson serialization and deserialization.
 */
package com.tc.library.converter;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public abstract class BaseJsonAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {

}
