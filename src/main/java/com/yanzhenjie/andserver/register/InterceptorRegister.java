/*
 * Registers a logging interceptor and a login interceptor with the server's Register, keeping them
 * in a list built by the constructor.
 */
package com.yanzhenjie.andserver.register;

import android.content.Context;

import com.cydarex.game.sdk.webgame.component.LoggerInterceptor;
import com.cydarex.game.sdk.webgame.component.LoginInterceptor;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorRegister implements OnRegister {

    private List<HandlerInterceptor> mList = new ArrayList<>();

    public InterceptorRegister(){
        mList.add(new LoggerInterceptor());
        mList.add(new LoginInterceptor());
    }

    /**
     * Called when Register is initialized.
     *
     * @param register Register.
     */
    @Override
    public void onRegister(Context context, String group, Register register) {
        // Adds the interceptors in insertion order, the logger first and then the login
        // interceptor; the context and group arguments are not used.
        for (HandlerInterceptor interceptor : mList){
            register.addInterceptor(interceptor);
        }
    }
}
