/*
 * Wraps the parsed response of a put call and exposes only data; any state or msg in the JSON is
 * ignored during parsing.
 */
package com.ixleno.rulh.publicinterface.bean;

/**
 * 手动添加技能（/person/skillbasic/personskill/put）的返回：data 是新建的一项技能，
 * 与 Getbasic 列表中的一项同形（id、name、skillType、skillVO[3]）。
 */
public class Personskillput {
    private Getbasic.DataEntity.ContentEntity data;

    public Getbasic.DataEntity.ContentEntity getData() {
        return data;
    }
}
