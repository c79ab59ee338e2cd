/*
 * Holds one nested result: cmd, msg and state strings around a DataBean that describes a single
 * enterprise with strings plus two lists, one of EnterImagesBean entries and one of LableListBean
 * entries. All three nested classes are static, so each can be created on its own with its default
 * constructor, without an enclosing instance. No method converts or validates anything: setters
 * store references and getters return them. Every String stays null and createTime stays 0 until
 * set, and the lists returned are the same objects that were passed in.
 */
package com.ixleno.rulh.publicinterface.bean;

import java.util.List;

public class DETAULSOFCOMPANYINFORMATION {

    private String cmd;
    private String msg;
    private String state;
    /**
     * Null until setData, so readers must null-check before reaching any enterprise field.
     */
    private DataBean data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so new DataBean() works without a DETAULSOFCOMPANYINFORMATION and holds
     * no reference to one.
     */
    public static class DataBean {

        private String enterId;
        private String enterName;
        private String enterUrl;
        /**
         * enterIndustry and enterIndustryName are separate strings with no link in code; setting
         * one never updates the other, and the same holds for the Nature, Number and Financ pairs
         * and for enterArdess with enterArdessName.
         */
        private String enterIndustry;
        private String enterNumber;
        private String enterNature;
        private String enterIndustryName;
        private String enterDescride;
        private String enterNatureName;
        private String enterCondition;
        private String enterArdessName;
        private String enterShortName;
        private String enterLogo;
        private String enterArdessDe;
        private String enterFinanc;
        private String enterNumberName;
        private String enterFinancName;
        /**
         * enterArdessX and enterArdessY are held as text, so any numeric use needs parsing by the
         * caller, which must also handle null or non-numeric values.
         */
        private String enterArdessX;
        private String enterArdessY;
        private String enterArdess;
        private String compSincerity;
        private String companyPass;
        /**
         * Stored as a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String evaluateNumber;
        /**
         * Element type is fixed to EnterImagesBean, unlike the wildcard lists in the other beans,
         * so items come back typed without casts.
         */
        private List<EnterImagesBean> enterImages;
        /**
         * Typed as LableListBean for the same reason; null until setLableList is called.
         */
        private List<LableListBean> lableList;

        /**
         * Accessors for compSincerity and companyPass come first, then the enter* and
         * evaluateNumber pairs in alphabetical order, then the two list pairs; this order has no
         * effect on behavior.
         */
        public String getCompSincerity() {
            return compSincerity;
        }

        public void setCompSincerity(String compSincerity) {
            this.compSincerity = compSincerity;
        }

        public String getCompanyPass() {
            return companyPass;
        }

        public void setCompanyPass(String companyPass) {
            this.companyPass = companyPass;
        }

        public String getEnterArdess() {
            return enterArdess;
        }

        public void setEnterArdess(String enterArdess) {
            this.enterArdess = enterArdess;
        }

        public String getEnterArdessDe() {
            return enterArdessDe;
        }

        public void setEnterArdessDe(String enterArdessDe) {
            this.enterArdessDe = enterArdessDe;
        }

        public String getEnterArdessName() {
            return enterArdessName;
        }

        public void setEnterArdessName(String enterArdessName) {
            this.enterArdessName = enterArdessName;
        }

        public String getEnterArdessX() {
            return enterArdessX;
        }

        public void setEnterArdessX(String enterArdessX) {
            this.enterArdessX = enterArdessX;
        }

        public String getEnterArdessY() {
            return enterArdessY;
        }

        public void setEnterArdessY(String enterArdessY) {
            this.enterArdessY = enterArdessY;
        }

        public String getEnterCondition() {
            return enterCondition;
        }

        public void setEnterCondition(String enterCondition) {
            this.enterCondition = enterCondition;
        }

        public String getEnterDescride() {
            return enterDescride;
        }

        public void setEnterDescride(String enterDescride) {
            this.enterDescride = enterDescride;
        }

        public String getEnterFinanc() {
            return enterFinanc;
        }

        public void setEnterFinanc(String enterFinanc) {
            this.enterFinanc = enterFinanc;
        }

        public String getEnterFinancName() {
            return enterFinancName;
        }

        public void setEnterFinancName(String enterFinancName) {
            this.enterFinancName = enterFinancName;
        }

        public String getEnterId() {
            return enterId;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public String getEnterIndustry() {
            return enterIndustry;
        }

        public void setEnterIndustry(String enterIndustry) {
            this.enterIndustry = enterIndustry;
        }

        public String getEnterIndustryName() {
            return enterIndustryName;
        }

        public void setEnterIndustryName(String enterIndustryName) {
            this.enterIndustryName = enterIndustryName;
        }

        public String getEnterLogo() {
            return enterLogo;
        }

        public void setEnterLogo(String enterLogo) {
            this.enterLogo = enterLogo;
        }

        public String getEnterName() {
            return enterName;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public String getEnterNature() {
            return enterNature;
        }

        public void setEnterNature(String enterNature) {
            this.enterNature = enterNature;
        }

        public String getEnterNatureName() {
            return enterNatureName;
        }

        public void setEnterNatureName(String enterNatureName) {
            this.enterNatureName = enterNatureName;
        }

        public String getEnterNumber() {
            return enterNumber;
        }

        public void setEnterNumber(String enterNumber) {
            this.enterNumber = enterNumber;
        }

        public String getEnterNumberName() {
            return enterNumberName;
        }

        public void setEnterNumberName(String enterNumberName) {
            this.enterNumberName = enterNumberName;
        }

        public String getEnterShortName() {
            return enterShortName;
        }

        public void setEnterShortName(String enterShortName) {
            this.enterShortName = enterShortName;
        }

        public String getEnterUrl() {
            return enterUrl;
        }

        public void setEnterUrl(String enterUrl) {
            this.enterUrl = enterUrl;
        }

        public String getEvaluateNumber() {
            return evaluateNumber;
        }

        public void setEvaluateNumber(String evaluateNumber) {
            this.evaluateNumber = evaluateNumber;
        }

        /**
         * Returns the stored list itself, so changes made through it reach this bean; it is null
         * if never set.
         */
        public List<EnterImagesBean> getEnterImages() {
            return enterImages;
        }

        public void setEnterImages(List<EnterImagesBean> enterImages) {
            this.enterImages = enterImages;
        }

        public List<LableListBean> getLableList() {
            return lableList;
        }

        public void setLableList(List<LableListBean> lableList) {
            this.lableList = lableList;
        }

        /**
         * Static nested class, so an image entry of id, url and createTime can be built without a
         * DataBean.
         */
        public static class EnterImagesBean {

            private String id;
            private String url;
            /**
             * Primitive long, so an unset value reads as 0, not null, and callers cannot tell an
             * unset value from an explicit 0.
             */
            private long createTime;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Static nested holder for one label row of three strings, independent of any DataBean
         * instance.
         */
        public static class LableListBean {

            private String jobWeId;
            /**
             * labelNuber is text, so ordering labels by it compares characters: "10" sorts before
             * "9".
             */
            private String labelNuber;
            private String jobWelfare;

            public String getJobWeId() {
                return jobWeId;
            }

            public void setJobWeId(String jobWeId) {
                this.jobWeId = jobWeId;
            }

            public String getLabelNuber() {
                return labelNuber;
            }

            public void setLabelNuber(String labelNuber) {
                this.labelNuber = labelNuber;
            }

            public String getJobWelfare() {
                return jobWelfare;
            }

            public void setJobWelfare(String jobWelfare) {
                this.jobWelfare = jobWelfare;
            }
        }
    }
}
