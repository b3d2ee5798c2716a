package lantevik.streambox.activity;

/**
 * Named only through the static read of WindowInsetsHandler's insets branch; nothing starts it
 * and its screen is not known, so it holds just that field.
 */
public class DialogActivity {

    public static int DEFAULT_FLAG = 0;
}
