/*
 * Emptiness checks for collections that treat null as empty.
 */
package com.garribex.lib.utils;

import java.util.Collection;

public class CollectionUtils {
	public static boolean isEmpty(Collection<?> collection) {
		if (collection == null) {
			return true;
		}
		return collection.isEmpty();
	}

	public static boolean isListEmpty(Collection<?> collection) {
		// Gives the same result as isEmpty.
		return isEmpty(collection);
	}
}
