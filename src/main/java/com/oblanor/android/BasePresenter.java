package com.oblanor.android;

/**
 * Base Presenter Interface
 */
public interface BasePresenter {

    /**
     * The single entry point every presenter implements. Callers choose when to invoke it.
     */
    void start();

}
