package media;

/** Holder of a screen's player (held by the live catch-up screen). */
public class PlayerHolder {
}
