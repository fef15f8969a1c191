// Stand-in for Minecraft 1.20.1's ThreadExecutor (class_1255). The stand-in game has one thread, so
// a task runs at once.
package net.minecraft;

import java.util.concurrent.Executor;

public abstract class class_1255<R extends Runnable> implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
