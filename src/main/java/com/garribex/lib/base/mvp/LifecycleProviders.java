package com.garribex.lib.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.Observable;

public final class LifecycleProviders {

    /**
     * Streams composed with it end when the view (an activity, fragment or dialog) is destroyed;
     * a view without a lifecycle never ends them.
     */
    public static LifecycleTransformer createLifecycleProvider(BaseView baseView) {
        if (baseView instanceof LifecycleOwner) {
            return AndroidLifecycle.createLifecycleProvider((LifecycleOwner) baseView).bindUntilEvent(Lifecycle.Event.ON_DESTROY);
        }
        return RxLifecycle.bind(Observable.never());
    }

}
