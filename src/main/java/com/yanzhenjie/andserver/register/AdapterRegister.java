/*
 * Supplies two controller handler adapters to the server's Register: the constructor fills a list,
 * and onRegister passes each entry to the register.
 */
package com.yanzhenjie.andserver.register;

import android.content.Context;

import com.cydarex.game.sdk.webgame.controller.PageControllerAdapter;
import com.cydarex.game.sdk.webgame.controller.TestControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AdapterRegister implements OnRegister {

    private List<HandlerAdapter> mList = new ArrayList<>();


    public AdapterRegister(){
        mList.add(new TestControllerAdapter());
        mList.add(new PageControllerAdapter());
    }

    /**
     * Called when Register is initialized.
     *
     * @param register Register.
     */
    @Override
    public void onRegister(Context context, String group, Register register) {
        // Adds every adapter in list order, the test adapter before the page adapter, whatever
        // context or group is passed in.
        for (HandlerAdapter handlerAdapter : mList){
            register.addAdapter(handlerAdapter);
        }
    }
}
