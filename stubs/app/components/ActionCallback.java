// Stand-in for Firebase components' ComponentFactory (library internal; compile-only).
package app.components;

public interface ActionCallback {
    Object create(TitleToast container);
}
