/*
 * Maps an app package name to a channel code.
 */
package com.garribex.lib.utils;

/**
 * 将包名转换成对应的渠道码
 */
public class ChannelUtils {
	/**直播用的渠道码*/
	private static String liveChannelCode = "0001";
	/**默认的渠道码*/
	private static String defaultChannelCode = "0501";

	public static String getChannelCode(String packageName){
		// One known package gets the live code and any other name gets the default; a null name
		// throws from the switch.
		switch (packageName){
			case "com.galreren.live":
				return liveChannelCode;
			default:
				return defaultChannelCode;

		}
	}

}
