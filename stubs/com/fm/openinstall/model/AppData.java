// Stand-in for OpenInstall's install data: the channel and the data the install link carried.
package com.fm.openinstall.model;

public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
