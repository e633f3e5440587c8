/*
 * Serializable class with no fields; instances carry no data.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class LivePkGiftEntity implements Serializable {

}
