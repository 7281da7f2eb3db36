/*
 * Binder interface for a string key-value state service reached across processes. The abstract
 * Stub runs in the serving process: each incoming transaction checks the interface descriptor,
 * reads string arguments, calls the matching abstract method, then writes a no-exception header
 * followed by any string result for the caller to read.
 */
package xstate.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IXState extends IInterface {
    void clear() throws RemoteException;

    String getValue(String key) throws RemoteException;

    void init() throws RemoteException;

    String queryValue(String key) throws RemoteException;

    void setValue(String key, String value) throws RemoteException;

    public static abstract class Stub extends Binder implements IXState {
        public Stub() {
            // Registers this object under the descriptor so a same-process queryLocalInterface
            // lookup returns it directly instead of a proxy.
            attachInterface(this, "mtopsdk.xstate.aidl.IXState");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        // Codes: 1 getValue, 2 queryValue, 3 setValue, 4 init, 5 clear; INTERFACE_TRANSACTION is the interface query.
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code == IBinder.INTERFACE_TRANSACTION) {
                                    reply.writeString("mtopsdk.xstate.aidl.IXState");
                                    return true;
                                }
                                // Any other code goes to Binder's default handling.
                                return super.onTransact(code, data, reply, flags);
                            }
                            // Rejects a parcel whose leading descriptor differs, with a
                            // SecurityException, before any argument is read.
                            data.enforceInterface("mtopsdk.xstate.aidl.IXState");
                            clear();
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface("mtopsdk.xstate.aidl.IXState");
                        init();
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface("mtopsdk.xstate.aidl.IXState");
                    // Arguments are read in the order the caller wrote them: key first, then
                    // value.
                    setValue(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface("mtopsdk.xstate.aidl.IXState");
                String _result = queryValue(data.readString());
                // The header must come before the result, since the caller reads the exception
                // status first.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            data.enforceInterface("mtopsdk.xstate.aidl.IXState");
            String _result = getValue(data.readString());
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }
    }
}
