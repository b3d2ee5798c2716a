// Stand-in for Guava MoreExecutors.directExecutor (library internal; compile-only).
package concurrent;

public final class InlineExecutor implements java.util.concurrent.Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
