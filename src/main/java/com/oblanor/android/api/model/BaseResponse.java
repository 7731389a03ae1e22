package com.oblanor.android.api.model;

import java.io.Serializable;

/**
 * Common parent of the list responses. It holds no fields; the no-argument constructor lets Gson
 * and Java serialization build the subclasses.
 */
public class BaseResponse implements Serializable {

    public BaseResponse() {
    }
}
