/*
 * Wraps a list of WishBuild items in one public field, null until assigned.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class WishBuildEntity {

    public List<WishBuild> wishBuildList;

}
