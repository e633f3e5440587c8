/*
 * Has one public GuardEntity field and only the default constructor, so guard is null until a
 * caller assigns it.
 */
package com.garribex.live.event;

import com.garribex.live.ui.live.entity.GuardEntity;

public class GuardHolder {
    public GuardEntity guard;
}
