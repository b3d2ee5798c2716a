package helper;

/** Continues after the parental PIN was accepted. */
public interface AdLoadListener {
    void onRefresh();
}
