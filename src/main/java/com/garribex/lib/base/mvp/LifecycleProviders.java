package com.garribex.lib.base.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;

public final class LifecycleProviders {

    public static LifecycleTransformer createLifecycleProvider(BaseView baseView) {
        return null;
    }

}
