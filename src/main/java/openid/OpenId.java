/*
 * Binder interface for asking a remote service for an identifier string, built in the standard
 * Android AIDL shape. Stub.asInterface turns an IBinder into an OpenId, using the local object
 * when the service lives in the caller's process and a Proxy otherwise. Proxy.getOpenId marshals
 * the package name, app key and signature into a Parcel, sends them as transaction 1, and reads
 * back either a remote exception or the result string.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface of OpenID
 */
public interface OpenId extends IInterface {
    /**
     * Stub
     */
    abstract class Stub extends Binder implements OpenId {

        /**
         * Returns the local interface of the binder, or a proxy to it.
         *
         * @param binder iBinder
         * @return the OpenId interface, or null if the binder is null
         */
        public static OpenId asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder was created in this
            // process under the same descriptor.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenId) {
                return (OpenId) iInterface;
            }
            // Any other binder, including one from another process, is wrapped so that each call
            // is marshaled across the process boundary.
            return new Proxy(binder);
        }

        public static class Proxy implements OpenId {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getOpenId(String packageName, String appKey, String sign) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token comes first because the receiving side checks it before
                    // reading arguments; the three strings follow in the order that side reads
                    // them.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(appKey);
                    data.writeString(sign);
                    // Flags 0 makes the call synchronous, so the reply is filled before transact
                    // returns.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, before any
                    // result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
