/*
 * Methods a presenter relies on from its view: presenter binding, loading state and a lifecycle
 * transformer.
 */
package com.garribex.lib.base.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {

    void setPresenter(BasePresenter presenter);

    void setLoading(boolean loading);

    <D> LifecycleTransformer<D> getLifecycleProvider();

}
