/*
 * Keeps one static ExecutorService, created at class load, whose threads come from a factory
 * labelled GAC_Transform.
 */
package unnamed;

import com.google.android.gms.internal.base.zat;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder2 {
    public static final ExecutorService executor = zat.zaa().zaa(new LabeledThreadFactory("GAC_Transform"), 1);
}
