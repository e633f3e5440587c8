// Stand-in for the levylin net-loader library (not served by Maven Central): a view that owns a loader.
package com.levylin.lib.net;

import com.levylin.lib.net.loader.DataLoader;

public interface INetworkView {
    void setDataLoader(DataLoader loader);

    void destroyLoader();
}
