package com.garribex.live.ui.splash.entity;

/**
 * The answer of the index policy guidance call; no caller reads a field of it.
 */
public class PolicyEntity {
}
