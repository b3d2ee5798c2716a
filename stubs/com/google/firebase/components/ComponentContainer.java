// Stand-in for Firebase components' ComponentContainer (library internal; compile-only).
package com.google.firebase.components;

public interface ComponentContainer {
}
