/*
 * Runs one of three static calls, chosen by the task id given at construction.
 */
package unnamed;

import com.instabug.library.networkv2.request.DeferredCallBack;
import com.mapbox.maps.MapProvider;

public final class InitTaskRunnable implements Runnable{
    public final int taskId;

    public InitTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch(taskId) {
            case 0:
                DeferredCallBack.c();
                break;

            case 1:
                MapProvider.a();
                break;

            // Any id other than 0 or 1 takes this branch.
            default:
                com.instabug.crash.b.m();
                break;
        }


    }
}
