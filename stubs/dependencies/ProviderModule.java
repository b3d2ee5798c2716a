// Stand-in for an unidentified library's provider module holding seven dependencies (library internal; compile-only).
package dependencies;

public class ProviderModule {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
