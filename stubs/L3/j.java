// Stand-in for Material DropdownMenuEndIconDelegate (library internal; compile-only).
package L3;

public class j {
    public void u() {
    }
}
