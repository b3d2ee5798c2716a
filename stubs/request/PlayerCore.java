// Stand-in for an unidentified library's registry owner (library internal; compile-only).
package request;

public class PlayerCore {
    public PlayerContext owner;
    public boolean dirty;

    public void update() {
    }
}
