/*
 * Holds the parsed reply of the WeChat binding lookup: status fields plus a data object naming the
 * binding, the wallet, the WeChat account id and its display name. The withdrawal and
 * authorization-management screens read data back with getSerializableExtra and show weChatName;
 * the management screen also posts bindingId when it removes the binding.
 */
package com.ixleno.rulh.wodeqianbao.bean;

import java.io.Serializable;

/**
 * 微信绑定信息 /person/wallet/binding/view 的返回; data 作为 extra "allMoudel" 传给提现和解绑页面
 */
public class WalletBindingview {

    private String state;
    private String msg;
    private String cmd;
    private DataEntity data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static and Serializable, unlike the DataEntity classes of the other beans. This lets it
     * travel as an intent extra without an enclosing instance.
     */
    public static class DataEntity implements Serializable {
        private String bindingId;
        private String walletId;
        private String openId;
        private String weChatName;

        public String getBindingId() {
            return bindingId;
        }

        public void setBindingId(String bindingId) {
            this.bindingId = bindingId;
        }

        public String getWalletId() {
            return walletId;
        }

        public void setWalletId(String walletId) {
            this.walletId = walletId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getWeChatName() {
            return weChatName;
        }

        public void setWeChatName(String weChatName) {
            this.weChatName = weChatName;
        }
    }
}
