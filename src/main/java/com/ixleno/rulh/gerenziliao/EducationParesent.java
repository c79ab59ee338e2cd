/*
 * Maps the Chinese labels shown for education level and for years of work onto the id strings sent
 * to the server. Each method checks its argument against a fixed list of labels with equals and
 * returns the id of the match. A null argument throws NullPointerException.
 */
package com.ixleno.rulh.gerenziliao;

/**
 * 学历 参数转换
 * */

public class EducationParesent {
    /**
     * 学历
     * */
    public static String xueLiId(String humanDiploma){
        // Stays empty when no label matches. The submit handler in OutputEducationalBirthday
        // treats that as no education chosen.
        String price = "";
        if(humanDiploma.equals("初中及以下")){
            price = "3";
        }
        if(humanDiploma.equals("中专/中技")){
            price = "4";
        }
        if(humanDiploma.equals("高中")){
            price = "5";
        }
        if(humanDiploma.equals("大专")){
            price = "6";
        }
        if(humanDiploma.equals("本科")){
            price = "7";
        }
        if(humanDiploma.equals("硕士")){
            price = "8";
        }
        if(humanDiploma.equals("博士")){
            price = "9";
        }
        return price;
    }

    /**
     * 工作年限     value
     * */
    public static String gongzuo(String humanDiploma){
        String price = "0";
        if(humanDiploma.equals("1-2年")){
            price = "49";
        }
        if(humanDiploma.equals("2-4年")){
            price = "50";
        }
        if(humanDiploma.equals("4-6年")){
            price = "51";
        }
        if(humanDiploma.equals("6-8年")){
            price = "52";
        }
        if(humanDiploma.equals("8-10年")){
            price = "53";
        }
        if(humanDiploma.equals("10年以上")){
            price = "54";
        }
        return price;
    }
}
