package unnamed;

/**
 * mode picked a call made on invocation. Both branches called Instabug library internals and
 * are removed (the library's own classes carry that code), so run() does nothing.
 */
public final class SwitchRunnable implements Runnable {

    public final int mode;
    public final com.instabug.bug.invocation.b invocation;

    public SwitchRunnable(com.instabug.bug.invocation.b invocation, int mode) {
        this.mode = mode;
        this.invocation = invocation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        com.instabug.bug.invocation.b invocation = this.invocation;
        switch (mode) {
        }
    }
}
