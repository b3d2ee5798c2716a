// Stand-in for Gson's JsonObject as the licence check fills it; wraps the real one.
package jsonlib;

import com.google.gson.JsonObject;

public class JsonMap {
    private final JsonObject object;

    public JsonMap(JsonObject object) {
        this.object = object;
    }

    public void addProperty(String property, String value) {
        object.addProperty(property, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
