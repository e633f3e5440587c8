/*
 * Declares an empty public interface with no members in this package.
 */
package com.aliyun.player;

public interface j_2 {
}
