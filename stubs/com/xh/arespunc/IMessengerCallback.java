// Stand-in for the interface of the platform's messenger app (com.xh.arespunc): a plain stand-in with only the members this app calls.
package com.xh.arespunc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The messenger app's answer to a send. */
public interface IMessengerCallback extends IInterface {

    void onSuccess(String msg) throws RemoteException;

    void onFailed(String msg) throws RemoteException;

    abstract class Stub extends Binder implements IMessengerCallback {
        private static final String DESCRIPTOR = "com.xh.arespunc.IMessengerCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
