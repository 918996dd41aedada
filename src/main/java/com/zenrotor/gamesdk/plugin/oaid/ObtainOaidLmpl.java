/*
 * Records the request time in LocalApi and asks MittUtils for device ids. The callback stores the
 * OAID and clears the reading flag. The returned value is the OAID only if the callback has
 * already run before getOaid returns; otherwise it is the empty string.
 */
package com.zenrotor.gamesdk.plugin.oaid;

import android.content.Context;

import com.zenrotor.gamesdk.plugin.IHuoOaid;
import com.zenrotor.gamesdk.util.local.LocalApi;

import java.util.Date;

/**
 * Desc: oaid
 */
public class ObtainOaidLmpl extends IHuoOaid {

    private static final String TAG = ObtainOaidLmpl.class.getSimpleName();

    @Override
    public String getOaid(Context context) {

        // A one-element array lets the anonymous callback write the result that getOaid returns.
        final String[] result = {""};
        LocalApi.getInstance().setOaidGetTime(new Date().getTime());
        new MittUtils().getDeviceIds(context, new MittUtils.AppIdsUpdater() {
            @Override
            public void OnIdsAvailed(boolean loaded, String oaid) {

                // When loading fails, the reading flag is cleared and no OAID is stored.
                if(!loaded){
                    LocalApi.getInstance().setOaidReading(false);
                    return;
                }

                result[0] = oaid;
                LocalApi.getInstance().setOaid(oaid);
                LocalApi.getInstance().setOaidReading(false);
            }
        });


        return result[0];
    }
}
