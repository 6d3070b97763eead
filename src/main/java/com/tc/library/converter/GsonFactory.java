/*
 * Builds a fresh Gson on each call with pretty printing, nulls written out, a fixed date pattern,
 * version 1.0 filtering and IntegerAdapter for boxed and primitive ints.
 */
package com.tc.library.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 默认的Gson
 *
 */
public class GsonFactory {

	public static Gson createGson() {
		return new GsonBuilder()
				.enableComplexMapKeySerialization()
				.setDateFormat("yyyy-MM-dd HH:mm:ss")
				.setPrettyPrinting()
				.serializeNulls()
				.setVersion(1.0)
				.registerTypeAdapter(Integer.class, new IntegerAdapter())
				.registerTypeAdapter(int.class, new IntegerAdapter())
				.create();
	}
}
