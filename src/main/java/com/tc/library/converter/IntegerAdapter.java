/*
 * Gson adapter for Integer that reads empty strings as 0, turns unparsable numbers into
 * JsonSyntaxException and writes values back as plain numbers.
 */
package com.tc.library.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class IntegerAdapter extends BaseJsonAdapter<Integer> {

    @Override
    public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement == null) {
            return null;
        }
        try {
            // For example, "" gives 0 and "12" gives 12. When getAsString fails, for instance on a
            // non-primitive element, the error is printed and the code falls through to getAsInt.
            if (jsonElement.getAsString().equals("")) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return jsonElement.getAsInt();
        } catch (NumberFormatException e) {
            // For example, "abc" surfaces as a JsonSyntaxException, so Gson reports a parse error
            // instead of a raw NumberFormatException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer integer, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(integer);
    }

}
