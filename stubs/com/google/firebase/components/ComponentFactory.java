// Stand-in for Firebase components' ComponentFactory (library internal; compile-only).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
