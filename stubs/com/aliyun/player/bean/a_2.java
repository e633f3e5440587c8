// Stand-in for Aliyun player's event-with-text bean (shrunk name a_2), used only as a type.
package com.aliyun.player.bean;

public class a_2 {
}
