package app.handler;

/** A list's click handler: the screen (target) and the list it shows (payload). */
public abstract class ListClickHandler {
    public final Object target;
    public final Object payload;

    protected ListClickHandler(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }
}
