/*
 * Wraps a list of connection strings read from the JSON "connections" key. The field is null until
 * filled.
 */
package com.oblanor.android.api.model.Twitter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LookupModel implements Serializable {

    public LookupModel() {

    }

    public List<String> getConnections() {
        return mConnections;
    }

    /**
     * The setter accepts only an ArrayList, though the field and getter use the wider List type.
     */
    public void setConnections(ArrayList<String> connections) {
        this.mConnections = connections;
    }

    @Expose
    @SerializedName("connections")
    private List<String> mConnections;
}
