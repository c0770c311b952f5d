/*
 * Defines a Binder interface with one call, isSlotActive, which asks whether a given slot is
 * active, along with the Stub and Proxy classes that carry that call between processes. A client
 * passes an IBinder to Stub.asInterface and gets back either a matching local object or a Proxy.
 * The Proxy writes the descriptor and the slot into a Parcel and transacts with
 * FIRST_CALL_TRANSACTION. On the serving side, Stub.onTransact checks the descriptor, reads the
 * slot, calls its own isSlotActive and writes back 1 or 0. Both sides must use the same descriptor
 * string and the same write and read order.
 */
package com.evrezo.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TelephonySlotService extends IInterface {

    abstract class Stub extends android.os.Binder implements TelephonySlotService {
        public Stub() {
        }

        public static TelephonySlotService asInterface(IBinder binder) {
            TelephonySlotService service = null;
            if (binder != null) {
                // The lookup uses the same descriptor string that onTransact and the Proxy write;
                // when the result is not a TelephonySlotService, including when it is null, the
                // binder is wrapped in a Proxy.
                final IInterface iface = binder.queryLocalInterface("com.android.internal.telephony.ITelephony");
                if (iface instanceof TelephonySlotService)
                    service = (TelephonySlotService) iface;
                else
                    service = new Proxy(binder);
            }

            // Returns null when the binder passed in is null.
            return service;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.android.internal.telephony.ITelephony");
                    return true;
                }
                // This code must stay in step with the code passed to transact in Proxy.isSlotActive.
                case FIRST_CALL_TRANSACTION: {
                    // Throws SecurityException if the caller's interface token differs from this
                    // descriptor, so a Parcel written for another interface is rejected before the
                    // slot is read.
                    data.enforceInterface("com.android.internal.telephony.ITelephony");
                    int slot = data.readInt();
                    boolean bRet = isSlotActive(slot);
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false, and the Proxy
                    // reads any non-zero value as true.
                    reply.writeInt(bRet ? 1 : 0);
                    return true;
                }
            }

            // Any other code, including unknown ones, falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements TelephonySlotService {
            private IBinder binder; // 服务本体

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public boolean isSlotActive(int slot) throws RemoteException {
                boolean bRet = true;
                // 用来封装参数，调用 Service 的参数只接受 Parcel 对象
                Parcel data = Parcel.obtain();
                // 用来存放返回参数的封装的 Parcel 对象
                Parcel reply = Parcel.obtain();
                // The finally block recycles both Parcels whether the call returns or throws, so
                // each Parcel.obtain is matched by a recycle.
                try {
                    // 让 Service 知道调用的是哪个接口（对应服务端的 enforceInterface ）
                    data.writeInterfaceToken("com.android.internal.telephony.ITelephony");
                    //将参数值写入 Parcel
                    data.writeInt(slot);
                    // 发起 RPC（远程过程调用）请求，同时当前线程挂起
                    // transact方法的第一个参数为需要调用的方法对应的TRANSACTION_*,第二个参数是方法参数，第三个参数是接收方法返回值，第四个参数为Flag
                    this.binder.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    // 在进程间通信过程中，如果需要的话，逐层返回异常
                    reply.readException();
                    // 获取请求后的返回值
                    bRet = reply.readInt() != 0;
                } finally {
                    // 回收 Parcel 对象
                    reply.recycle();
                    data.recycle();
                }

                return bRet;
            }
        }
    }

    /**
     * Implemented by the serving Stub subclass; on a Proxy it blocks while the remote call runs
     * and can throw RemoteException if the transaction fails.
     */
    boolean isSlotActive(int slot) throws RemoteException;
}
