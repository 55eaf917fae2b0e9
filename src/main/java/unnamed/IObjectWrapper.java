/*
 * A Binder interface for a wrapped object. Its stub's asInterface turns an IBinder into an
 * IObjectWrapper, using the same descriptor string for the local lookup and for the proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends zzb implements IObjectWrapper {
        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder binder) {
            // A null binder returns null.
            if(binder == null){
                return null;
            }
            else {
                // A binder in the same process yields its local IObjectWrapper directly; otherwise
                // calls go through a RemoteObjectProxy built with the same descriptor.
                IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                if(iinterface instanceof IObjectWrapper) {
                    return (IObjectWrapper)iinterface;
                }
                else {
                    return new RemoteObjectProxy(binder, "com.google.android.gms.dynamic.IObjectWrapper");
                }
            }
        }

        public ObjectWrapperStub(String descriptor) {
            super(descriptor);
        }
    }
}
