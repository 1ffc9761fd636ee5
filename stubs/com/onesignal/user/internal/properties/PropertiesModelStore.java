// Stand-in for the push SDK's store of user properties (not rebuilt): one model held in memory.
package com.onesignal.user.internal.properties;

public class PropertiesModelStore {
    private final PropertiesModel model = new PropertiesModel();

    public PropertiesModel getModel() {
        return model;
    }
}
