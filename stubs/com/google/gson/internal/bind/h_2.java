// Stand-in for Gson's JsonTreeWriter (obfuscated h_2): holds the tree that JsonConverter wrote; O() = get().
package com.google.gson.internal.bind;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jsonlib.JsonMap;

public class h_2 {
    public JsonElement tree;

    public Object O() {
        return new JsonMap(tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject());
    }
}
