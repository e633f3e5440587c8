// Stand-in for Tencent IM UI kit's configuration holder.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
