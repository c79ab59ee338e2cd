package com.ixleno.rulh;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API object of the running wallet binding, for whoever handles WeChat's answer.
 */
public class Constants {
    public static IWXAPI wx_api;
}
