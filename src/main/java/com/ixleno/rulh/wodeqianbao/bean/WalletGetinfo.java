/*
 * Holds the parsed reply of the wallet info request: status fields plus a data object giving the
 * wallet id, its state and the balance.
 */
package com.ixleno.rulh.wodeqianbao.bean;

/**
 * 钱包基本信息(余额) /person/wallet/getinfo 的返回
 */
public class WalletGetinfo {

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

    public class DataEntity {
        private String walletId;
        /**
         * This state is an int, while the top-level state above is a String, so the two cannot be
         * compared directly.
         */
        private int state;
        /**
         * The balance is kept as text, not as a number.
         */
        private String balance;

        public String getWalletId() {
            return walletId;
        }

        public void setWalletId(String walletId) {
            this.walletId = walletId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
