package com.oblanor.android;

/**
 * Base View Interface
 */
public interface BaseView<T extends BasePresenter> {

    /**
     * T ties each view to its own presenter type.
     */
    void setPresenter(T presenter);
}
