// Stand-in for Firebase components' ComponentContainer (library internal; compile-only).
package app.components;

public interface TitleToast {
}
