// Stand-in for the one-key phone sign-in SDK (not served; a sign-in service): a custom view's click.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
