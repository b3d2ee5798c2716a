// Stand-in for Gson's GsonBuilder as the licence check uses it (configure, then create).
package jsonlib;

public class APIConfig {
    public void configure() {
    }

    public JsonConverter create() {
        return new JsonConverter();
    }
}
