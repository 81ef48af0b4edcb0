/*
 * Holds app-wide constants, a debug switch and a token string; the private constructor prevents
 * instances.
 */
package com.caldadex.jscd_seller.config;

/**
 * <pre>
 *     description : 程序配置文件
 * </pre>
 */
public final class AppConfig {

    /**
     * 是否开启调试模式
     */
    public static final boolean DEBUG = true;

    public static final String TOKEN_CHE300="YOUR_CHE300_TOKEN";

    private AppConfig(){}
}
