/*
 * Loads image resources through the common.b.a helpers and builds button backgrounds with a state
 * for each case from them. One instance is kept in a static field and created on the first
 * getInstance call, using that call's context. Later calls return the same instance and ignore
 * their argument. If the first context was null, the context field stays unset, so loadBitmap and
 * getDrawable always return null.
 */
package com.qihoo.gamecenter.sdk.suspend.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.qihoo.gamecenter.sdk.suspend.b.b_2;

/**
 * 作用:加载资源图片并设置为控件背景
 */
public class DrawableHelper {
	private Context context;
	private static DrawableHelper instance;
	
	public static DrawableHelper getInstance(Context ctx){
		if(instance == null){
			instance = new DrawableHelper(ctx);
		}
		return instance;
	}
	
	private DrawableHelper(Context ctx){
		if(ctx!=null)
			context = ctx;
	}
	
	/**
	 * Null or zero-length data returns null instead of passing an empty array to BitmapFactory.
	 */
	public Bitmap loadBitmap(int rid){
		if(context == null) return null;
		byte[] data = com.qihoo.gamecenter.sdk.common.b.a.b(context, "", rid);
		if(data!=null&&data.length>0){
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}else{
			return null;
		}
	}
	
	public Drawable getDrawable(int rid){
		if(context == null) return null;
		return com.qihoo.gamecenter.sdk.common.b.a.a(context, "", rid);
	}
	
	/**
	 * 给指定view设置背景
	 * @param view 目标view
	 * @param normalId 正常状态下的背景
	 * @param focusedId 按下或获得焦点时的背景
	 * @param disabledId 默认背景,可为空
	 */
	public void setButtonBackground(View view,int normalId,int focusedId,int disabledId){
		// StateListDrawable uses the first entry whose states all match, so the order matters.
		// Pressed or focused while enabled uses focusedId. Any other enabled state uses normalId.
		// Focused while disabled uses focusedId. The empty set added last matches what is left,
		// which is disabled and unfocused. Example: an enabled view that is neither pressed nor
		// focused gets the third entry, normalId. Any exception is passed to b_2.a and not
		// rethrown.
		try{
			Drawable background_normal = getDrawable(normalId);
			Drawable background_focused = getDrawable(focusedId);
			Drawable background_disabled = getDrawable(disabledId);
			StateListDrawable drawable = new StateListDrawable();
			drawable.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled}, background_focused);
			drawable.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_focused}, background_focused);
			drawable.addState(new int[]{android.R.attr.state_enabled}, background_normal);
			drawable.addState(new int[]{android.R.attr.state_focused}, background_focused);
			// With no disabled drawable, no catch-all entry is added, so a view that is disabled
			// and unfocused matches no entry.
			if(background_disabled!=null)//disable背景为可选项
				drawable.addState(new int[]{}, background_disabled);//处理默认背景
			setBackground(view, drawable);
		}catch(Exception e){
			b_2.a("",e);
		}
	}

	public void setBackground(View view,Drawable drawable){
		// setBackgroundDrawable is the older name for setBackground and also exists below API 16,
		// where setBackground does not.
		view.setBackgroundDrawable(drawable);
	}
}
