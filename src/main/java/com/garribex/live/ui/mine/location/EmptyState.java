/*
 * Empty class with no fields or methods of its own.
 */
package com.garribex.live.ui.mine.location;

public class EmptyState {}
