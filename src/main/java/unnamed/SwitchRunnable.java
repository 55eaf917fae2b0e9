package unnamed;

/**
 * mode picks the call made on invocation. 0 takes the first branch, and every other value,
 * negative ones included, takes the default branch.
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
            case 0:
                invocation.p();
                return;
            default:
                com.instabug.bug.invocation.b.b(invocation);
                return;
        }
    }
}
