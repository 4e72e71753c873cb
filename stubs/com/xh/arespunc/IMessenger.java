// Stand-in for the interface of the platform's messenger app (com.xh.arespunc): a plain stand-in with only the members this app calls.
package com.xh.arespunc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The messenger app's service: sends a message to a group of contacts. */
public interface IMessenger extends IInterface {

    void sendGroupMsg(int[] contactIds, String title, int type, String content, IMessengerCallback callback)
            throws RemoteException;

    /** Service side. asInterface gives the service of a binder in this process, else null. */
    abstract class Stub extends Binder implements IMessenger {
        private static final String DESCRIPTOR = "com.xh.arespunc.IMessenger";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMessenger asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMessenger ? (IMessenger) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
