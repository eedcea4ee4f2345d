// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.model;

public class OpenGraphObject extends GraphObject {
    public static class Factory {
        public static OpenGraphObject createForPost(String type) {
            OpenGraphObject object = new OpenGraphObject();
            object.setProperty("type", type);
            return object;
        }
    }
}
