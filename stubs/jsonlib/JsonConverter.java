// Stand-in for Gson as the licence check uses it (toJson into a tree writer); hands on to real Gson.
package jsonlib;

import com.google.gson.Gson;
import com.google.gson.internal.bind.h_2;

import java.lang.reflect.Type;

public class JsonConverter {
    public void toJson(Object src, Type type, h_2 writer) {
        writer.tree = new Gson().toJsonTree(src, type);
    }
}
