/*
 * Declares no methods, so no implementation has any operations.
 */
package com.garribex.live.api;

public interface EmptyApi {
}
