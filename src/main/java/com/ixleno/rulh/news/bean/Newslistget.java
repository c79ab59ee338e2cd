/*
 * Holds a nested response shape as plain string fields: top-level cmd, msg, state, humanId and
 * isNot wrap one DataEntity, which carries company, job and pay fields plus a list of
 * CentreListEntity items, and each of those holds a further wildcard list. Every member is a
 * private field with a matching getter and setter and no logic, so values come back exactly as
 * they were set, and any field never set reads as null. Both nested types are non-static inner
 * classes, so code that builds them directly needs an enclosing instance, as in outer.new
 * DataEntity().
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

/**
 * Nothing here checks or converts values, so any rule about what state or isNot may contain
 * belongs to the code that fills and reads this object.
 */
public class Newslistget {
    private String cmd;
    /**
     * Null until setData is called; getData hands back this same reference, so changes made
     * through it are visible to every holder of this object.
     */
    private DataEntity data;
    private String humanId;
    private String isNot;
    private String msg;
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public void setIsNot(String isNot) {
        this.isNot = isNot;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public String getHumanId() {
        return humanId;
    }

    public String getIsNot() {
        return isNot;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getState() {
        return state;
    }

    /**
     * Being an inner class, each instance keeps a hidden reference to a Newslistget, and building
     * one needs an existing outer object.
     */
    public class DataEntity {
        private String centerAudition;
        private String centreId;
        /**
         * Holds whatever list setCentreList was given, with no copy, so an empty list and a null
         * list stay distinct for callers.
         */
        private List<CentreListEntity> centreList;
        private String createTime;
        private String enterIndustryName;

        /**
         * Java lets a getter sit above its field's declaration, because field scope covers the
         * whole class body.
         */
        public String getJobAttribute() {
            return jobAttribute;
        }

        public void setJobAttribute(String jobAttribute) {
            this.jobAttribute = jobAttribute;
        }

        /**
         * Fields are declared in several blocks between accessors; declaration order has no effect
         * on behaviour, so a new field can go anywhere in the class.
         */
        private String jobAttribute;

        public String getEnterIndustryName() {
            return enterIndustryName;
        }

        public void setEnterIndustryName(String enterIndustryName) {
            this.enterIndustryName = enterIndustryName;
        }

        public String getEnterNatureName() {
            return enterNatureName;
        }

        public void setEnterNatureName(String enterNatureName) {
            this.enterNatureName = enterNatureName;
        }

        public String getEnterSincerity() {
            return enterSincerity;
        }

        public void setEnterSincerity(String enterSincerity) {
            this.enterSincerity = enterSincerity;
        }

        public String getEnterNumberName() {
            return enterNumberName;
        }

        public void setEnterNumberName(String enterNumberName) {
            this.enterNumberName = enterNumberName;
        }

        public String getEnterLogo() {
            return enterLogo;
        }

        public void setEnterLogo(String enterLogo) {
            this.enterLogo = enterLogo;
        }

        /**
         * Every field here is a String, so counts, names and times stay text and callers must
         * parse them before doing arithmetic or comparing by value.
         */
        private String enterNatureName;
        private String enterSincerity;
        private String enterNumberName;
        private String enterLogo;

        public void setCentreId(String centreId) {
            this.centreId = centreId;
        }

        public void setFullPayStartName(String fullPayStartName) {
            this.fullPayStartName = fullPayStartName;
        }

        public void setCenterAudition(String centerAudition) {
            this.centerAudition = centerAudition;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsNotScore(String isNotScore) {
            this.isNotScore = isNotScore;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public void setFullPayEndName(String fullPayEndName) {
            this.fullPayEndName = fullPayEndName;
        }

        /**
         * Stores the caller's list itself, so later adds or removes on that list also change what
         * getCentreList returns.
         */
        public void setCentreList(List<CentreListEntity> centreList) {
            this.centreList = centreList;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public String getCentreId() {
            return centreId;
        }

        public String getFullPayStartName() {
            return fullPayStartName;
        }

        public String getCenterAudition() {
            return centerAudition;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsNotScore() {
            return isNotScore;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getEnterName() {
            return enterName;
        }

        public String getFullPayEndName() {
            return fullPayEndName;
        }

        public List<CentreListEntity> getCentreList() {
            return centreList;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        /**
         * The pay start and end names are two separate strings with no link enforced between them;
         * either can be null while the other is set.
         */
        private String fullPayStartName;
        private String isNotScore;
        private String humanImage;
        private String enterName;
        private String fullPayEndName;
        private String jobPosition;

        /**
         * Nested one level deeper, so an instance needs a DataEntity, which in turn needs a
         * Newslistget.
         */
        public class CentreListEntity {
            private String auPhone;
            private String newsInvite;
            private String newsDescribe;
            /**
             * Both address parts are kept as plain strings, so any numeric use requires parsing,
             * and a missing value stays null rather than zero.
             */
            private String auAddressX;
            private String auAddressY;
            private String updateTime;
            private String workArdessDe;
            private String auAddressName;
            private String newsType;
            /**
             * The wildcard element type means callers can read elements only as Object and cannot
             * add non-null elements through this reference.
             */
            private List<?> centreList;
            private String auPeople;
            private String newsId;
            private String newsAudition;
            private String auDescribe;
            private String auTime;

            public void setAuPhone(String auPhone) {
                this.auPhone = auPhone;
            }

            public void setNewsInvite(String newsInvite) {
                this.newsInvite = newsInvite;
            }

            public void setNewsDescribe(String newsDescribe) {
                this.newsDescribe = newsDescribe;
            }

            public void setAuAddressX(String auAddressX) {
                this.auAddressX = auAddressX;
            }

            public void setAuAddressY(String auAddressY) {
                this.auAddressY = auAddressY;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setWorkArdessDe(String workArdessDe) {
                this.workArdessDe = workArdessDe;
            }

            public void setAuAddressName(String auAddressName) {
                this.auAddressName = auAddressName;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            /**
             * Accepts a list of any element type; the element type is lost, so a reader has to
             * cast each item it takes out.
             */
            public void setCentreList(List<?> centreList) {
                this.centreList = centreList;
            }

            public void setAuPeople(String auPeople) {
                this.auPeople = auPeople;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public void setNewsAudition(String newsAudition) {
                this.newsAudition = newsAudition;
            }

            public void setAuDescribe(String auDescribe) {
                this.auDescribe = auDescribe;
            }

            public void setAuTime(String auTime) {
                this.auTime = auTime;
            }

            public String getAuPhone() {
                return auPhone;
            }

            public String getNewsInvite() {
                return newsInvite;
            }

            public String getNewsDescribe() {
                return newsDescribe;
            }

            public String getAuAddressX() {
                return auAddressX;
            }

            public String getAuAddressY() {
                return auAddressY;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getWorkArdessDe() {
                return workArdessDe;
            }

            public String getAuAddressName() {
                return auAddressName;
            }

            public String getNewsType() {
                return newsType;
            }

            /**
             * Returns the stored reference unchanged, so a null here means setCentreList was never
             * called or was given null.
             */
            public List<?> getCentreList() {
                return centreList;
            }

            public String getAuPeople() {
                return auPeople;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getNewsAudition() {
                return newsAudition;
            }

            public String getAuDescribe() {
                return auDescribe;
            }

            public String getAuTime() {
                return auTime;
            }
        }
    }
}
