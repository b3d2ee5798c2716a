package app.dialog;

/** Confirmed removal of an entry. */
public interface DeleteCallback {
    void deleteItem();
}
