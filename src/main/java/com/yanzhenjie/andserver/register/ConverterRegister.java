/*
 * Installs one message converter on the server's Register; the constructor builds a one-entry list
 * and onRegister hands that entry over.
 */
package com.yanzhenjie.andserver.register;

import android.content.Context;

import com.cydarex.game.sdk.webgame.component.AppMessageConverter;
import com.yanzhenjie.andserver.framework.MessageConverter;

import java.util.ArrayList;
import java.util.List;

public final class ConverterRegister implements OnRegister {

    private List<MessageConverter> mList = new ArrayList<>();

    public ConverterRegister(){
        mList.add(new AppMessageConverter());
    }

    /**
     * Called when Register is initialized.
     *
     * @param register Register.
     */
    @Override
    public void onRegister(Context context, String group, Register register) {
        // The constructor always adds exactly one converter, so get(0) cannot go out of range
        // here.
        register.setConverter(mList.get(0));
    }
}
