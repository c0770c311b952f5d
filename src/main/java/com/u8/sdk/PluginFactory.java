/*
 * Lazily created singleton that builds the channel plugin for a requested type; only TYPE_USER
 * yields one.
 */
package com.u8.sdk;

public class PluginFactory {

	public static final int TYPE_USER = 1;

	private static PluginFactory instance;

	private PluginFactory(){}

	public static PluginFactory getInstance(){
		if(instance == null){
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * 初始化插件，返回该类型的渠道插件；本渠道只有用户插件
	 */
	public Object initPlugin(int type){
		// Any other type gets null, so callers must check the result.
		if(type != TYPE_USER){
			return null;
		}
		UcSDK plugin = UcSDK.getInstance();
		// initSDK runs on every call here, not only the first.
		plugin.initSDK(new SDKParams());
		return plugin;
	}
}
