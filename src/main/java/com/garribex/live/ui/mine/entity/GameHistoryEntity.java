/*
 * Serializable class with no fields; every instance carries no data.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class GameHistoryEntity implements Serializable {

}
