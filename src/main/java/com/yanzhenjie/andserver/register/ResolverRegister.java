/*
 * Installs one exception resolver on the server's Register; the constructor builds a one-entry
 * list and onRegister hands that entry over.
 */
package com.yanzhenjie.andserver.register;

import android.content.Context;

import com.cydarex.game.sdk.webgame.component.AppExceptionResolver;
import com.yanzhenjie.andserver.framework.ExceptionResolver;

import java.util.ArrayList;
import java.util.List;

public final class ResolverRegister implements OnRegister {

    private List<ExceptionResolver> mList = new ArrayList<>();

    public ResolverRegister(){
        mList.add(new AppExceptionResolver());
    }

    /**
     * Called when Register is initialized.
     *
     * @param register Register.
     */
    @Override
    public void onRegister(Context context, String group, Register register) {
        // The constructor always adds exactly one resolver, so index 0 always exists.
        register.setResolver(mList.get(0));
    }
}
