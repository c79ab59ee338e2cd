/*
 * Holds each server endpoint as a string constant, built by joining one of three base hosts with a
 * path. Most endpoints use URL; a smaller set, mostly the hyphenated paths and the complaint
 * calls, use URLs or URLss. As interface fields they are implicitly public static final, so
 * callers such as the order-list fragment read them as HttpConstant.orderlist. Because the values
 * are compile-time constants, changing a base host changes every endpoint built from it.
 */
package com.ixleno.rulh.constancts;

public interface HttpConstant {

    // 域名
    String URL = "https://main.service.example";
    /**
     * Base for credit, SETTINGFEEBACK and the two complaint endpoints only.
     */
    String URLs = "https://api.service.example";
    /**
     * Holds the same value as URLs but is a separate name, so the hyphenated endpoints built on it
     * can be moved to another host without touching those on URLs.
     */
    String URLss = "https://api.service.example";
//-------------------------------------------------------------------
    //典籍-功能|技能 功能&技能身份认证列表接口
    String ZHIWEIXUANZE = URL+"/funbasic/getbasic";

//-------------------------------------------------------------------
    //登录注册
    //1.用户密码登录
    String USER_PASSWORD = URL+"/loginuser/login";
    //获取验证码
    String GETTHEAUTHENTICATIONCODE = URL+"/loginuser/code/get";
    //2.用户快速登录
    String QUICK_LOGIN = URL+"/loginuser/quick/login";
    //3.用户注册
    String REGISTERhuman = URL+"/loginuser/human/register/user";
    //4.完善个人资料
    String PERFECTINGPERSONALDATA = URL+"/loginuser/first/human";
    //5.找回密码
    String CHANGEPASSWORD = URL+"/human/basic/password/update";
    //6.注册 （账号是否匹配）
    String LOGINUSERFIRSTTOHUMAN = URL+"/loginuser/firstto/human";

//-------------------------------------------------------------------
    //个人主页
    //1.个人信息(侧滑个人信息)
    String SIDESLIDEPERSONALINFORMATION = URL+"/human/basic/personal/get";
    //2.侧滑-获取教育列表
    String EDUCATION_XUELI = URL+"/drop/education";
    //3.薪资
    String SALARYCHOICE = URL+"/drop/salary";
    //3.侧滑个人信息修改
    String HUMANBASICHUMANBASCIPUT= URL+"/human/basic/human/basic/put";
    //5.侧滑-获取联系方式
    String HUMANBASICPHONEGET=URL+"/human/basic/phone/get";
    //6.侧滑-联系方式修改
    String HUMANBASICPHONEUPDATE=URL+"/human/basic/phone/update";
    //7.侧滑-实名认证
    String HUMANIDBASICCERTIFIEDNAME=URL+"/human/basic/certified/name";
    //8.获取业务标签型 (功能技能)
    String DROPDOWNBOX = URL+"/dicbasic/getbasic";
    //9.工作经验
    String PERSONJOBBASICRESUMEPUT= URL+"/person/jobbasic/resume/put";
    //10.专业资格证书获取
    String PERSONJOBBASICTRAIMGET = URL+"/person/jobbasic/train/get";
    //11.专业资格证书-添加
    String PERSONJOBBASICTRAINADD = URL+"/person/jobbasic/train/add";
    //12.专业资格证书-修改
    String PERSONJOBBASICTRAINPUT = URL+"/person/jobbasic/train/put";
    //13.专业资格证书-删除
    String PERSONJOBBASICTRAINDEL = URL+"/person/jobbasic/train/del";
    //14.帮助求职状态获取
    String HELPSEEKINGSTATE = URL+"";
    //15.获取工作记录
    String YOURRESUME = URL+"/person/job/record/get";
    //16.工作经历(工作经历添加)
    String PERSONJOBBASICRESUMEADD =URL+"/person/jobbasic/resume/add";
    //17.工作经历(工作经历获取)
    String PERSONJOBBASICRESUMEGET =URL+"/person/jobbasic/resume/get";
    //18.工作经历(工作经历删除)
    String PERSONJOBBASICRESUMEDEL =URL+"/person/jobbasic/resume/del";
    //19.项目经验(项目经验修改)
    String PERSONJOBBASICPROJECTPUT =URL+"/person/jobbasic/project/put";
    //20.项目经验(项目经验获取)
    String PERSONJOBBASICPROJECTGET =URL+"/person/jobbasic/project/get";
    //21.项目经验(项目经验添加)
    String ADDPROJECTEXPERIENCE  = URL+ "/person/jobbasic/project/add";
    //22.编辑项目经验
    String EDITORIALPROJECTPXPERIENCE  = URL+"/human/basic/human/basic/get";
    //23.项目经验(项目经验删除)
    String PERSONJOBBASICPROJECTDEL =URL+"/person/jobbasic/project/del";
    //24.功能、技能
    //用户添加技能
    String skillput =URL+"/person/skillbasic/skill/put";
    //25.修改技能
    String changeskillput =URL+"/funbasic/personsikll/put";
    //26.获取全部的技能(职位列表)
    String skillget =URL+"/person/skillbasic/skill/get";
    /**
     * Resolves to exactly the same string as skillget; the two names are separate constants, so
     * editing one does not change the other.
     */
    String skillGet =URL+"/person/skillbasic/skill/get";
    //26.获取个人的全部技能
    String getbasic =URL+"/funbasic/sikll/getbasic";
    //27.个人技能删除
    String personsiklldel =URL+"/funbasic/personsikll/del";

    //28.个人技能提交
    String personskillput = URL+"/person/skillbasic/personskill/put";

//-------------------------------------------------------------------
    //功能  身份职务认证

    //1.添加职务
    String certificateadd = URL + "/person/jobbasic/certificate/add";
    //2.获取职务以及认证职务
    String certificateget = URL + "/person/jobbasic/certificate/get";
    //3.修改职务
    String certificateput = URL + "/person/jobbasic/certificate/put";
    //4.删除职务
    String certificatedel = URL + "/person/jobbasic/certificate/del";

//-------------------------------------------------------------------
    //求职界面
    //1.公司详细信息
    String DETAULSOFCOMPANYINFORMATION = URL+"/person/wanfed/jobenterbasi/get";
    //2.职位信息
    String GETJOBLISTINFORMATION = URL+"/person/wanfed/jobfull/get";
    //3.职位详情
    String GETJOBLISTDETAILS = URL+"/person/wanfed/jobdetails/get";
//-------------------------------------------------------------------
    //公司列表
    //1.热门职位(分页器)
    String COMPANYJOBLIST=URL+"/person/wanfed/jobenbalist/get";
    //2.职位列表 (大圆圈)
    String OBTAINING_EXPERTED_JOB_INFORMATION = URL+"/person/job/basic/get";
    /**
     * Same resource as OBTAINING_EXPERTED_JOB_INFORMATION with a put suffix instead of get, used
     * to store the expected job rather than read it.
     */
    String PRESERVING_EXPECTED_JOB_INFORMATION=URL+"/person/job/basic/put";

//-------------------------------------------------------------------
    //招聘简历详细界面

    //1.已投递
    String scan= URL+"/job/basic/person/job/scan";
    //2.面试邀请
    String interview= URL+"/person/bole/onekey/interview";
    //3.查看求职信息
    String bolerespondget=URL+"/job/basic/bolerespond/get";
    //4.去招聘中心
    String centrelistget=URL+"/job/basic/centrelist/get";
    //5.删除招聘中心记录
    String centrelistdel=URL+"/job/basic/centre/del";
//-------------------------------------------------------------------
    //【二维码扫描】
    //1.已发送简历入职扫码接口
    String confir= URL+"/job/basic/person/job/confirmscan";
    /**
     * Submits a recommendation under the person/job/bole prefix, while the read, detail and answer
     * calls below sit under the job/basic prefix.
     */
    String recom= URL+"/person/job/bole/recom";
    //推荐获取
    String recomget= URL+"/job/basic/bole/recom/get";
    //推荐详情
    String recomdetailsget= URL+"/job/basic/recom/details/get";
    //推荐回复
    String recomanswer= URL+"/job/basic/recom/answer/put";
//-------------------------------------------------------------------
    //【详细信息界面】

    //1.订单列表
    String orderlist= URL+"/person/bole/boleteam/orderlist";
    //2.投递简历
    String  SENDINGRESUME=URL+"/person/wanfed/delivery/put";
    //3.伯乐面试接单
    String boleanswerput=URL+"/person/wanfed/boleanswer/put";
    //4.伯乐面经查询
    String bolejobget=URL+"/person/wanfed/bolejob/get";
    //5.时间通讯界面
    String boleput=URL+"/person/wanfed/delivery/boleput";
    //6.获取时间通知数据
    String receiveput=URL+"/job/basic/receive/put";
    /**
     * Differs from receiveput only by the v2 suffix, so both versions of the call exist side by
     * side.
     */
    String receiveputv2=URL+"/job/basic/receive/put/v2";
    //7.获取经验
    String jobexpectget=URL+"/person/job/jobexpect/get";
    //8.获取类型
    String jobregionget=URL+"/person/job/jobregion/get";
    //9.7修改经验
    String jobexpectup=URL+"/person/job/jobexpect/up";
    //10.8修改区域
    String jobregionput=URL+"/person/job/jobregion/put";
    //11.获取区域
    String getregion=URL+"/dicbasic/getregion";
    //11.查看招聘日期
    String boledateget =URL+"/person/wanfed/boledate/get";
    /**
     * Shares the wanfed bole prefix with boledateget and reads details rather than dates.
     */
    String boledetailsget =URL+"/person/wanfed/boledetails/get";
//-------------------------------------------------------------------
    //【设置界面】
    //1.退出登录
    String LOGINUSEROUT= URL+"/loginuser/out/login";
    //2.设置反馈我们的建议
    String SETTINGFEEDBACK=URL+"/setting/feedback";
    /**
     * Same feedback path as SETTINGFEEDBACK but built on URLs; only the dropped letter in the name
     * separates the two constants.
     */
    String SETTINGFEEBACK=URLs+"/setting/feedback";
//-------------------------------------------------------------------
    //工作经历
    //1.获取工作记录
    String YOURRESUME_NEW = URL+"/person/job/record/get/v2";
//-------------------------------------------------------------------
    //【我的钱包】

    //1.获取人的基本信息(余额)
    String walletGetinfo= URL+"/person/wallet/getinfo";
    //2.提现接口(钱包)
    String walletdrawing= URL+"/person/wallet/drawing";
    //3.获取绑定信息(判断是否有信息)
    String walletBindingview= URL+"/person/wallet/binding/view";
    //4.绑定接口
    String walletBindinglieve= URL+"/person/wallet/binding";
    //5.解除绑定
    String walletBindingRelieve= URL+"/person/wallet/binding/relieve";
    //6.获取绑定列表
    String bindinglist= URL+"/person/wallet/binding/list";
    //获取绑定列表详情
    String bindinglistview= URL+"/person/wallet/binding/list/view";
    //7.邀请好友界面0.获取二维码和分享数据
    String getbole= URL+"/person/bole/getbole";
    //8.邀请好友界面(返回到主界面的API)
    String getboleinfo= URL+"/person/bole/getboleinfo";

    /**
     * Exchange call grouped with the other person/job/bole endpoints.
     */
    String exchange= URL+"/person/job/bole/exchange";
    /**
     * Built on URLss, so it follows that host rather than URL.
     */
    String validate=URLss+"/recommend/fast/validate";
    /**
     * Registration call on the bolefast fast/add prefix, the same prefix as fastadd, with a v4
     * suffix added.
     */
    String bolefastv4=URL+"/bolefast/fast/add/v4";
    /**
     * Invite sign-up records, read from the URLss host.
     */
    String record=URLss+"/personal/invite-signup-record";

    /**
     * Base path of the help-record group; recommend and recommend_delete below extend this same
     * path with one more segment each.
     */
    String records=URLss+"/bole-information/help-record";
    String recommend=URLss+"/bole-information/help-record/recommend";
    String recommend_delete=URLss+"/bole-information/help-record/delete";

    //-------------------------------------------------------------------
    //【首页】
                    //1.信用学习
    String credit= URLs+"/bole/credit/understand-credit";
                    //2.矩阵细节(申请成为伯乐)
    String boletask= URL+"/person/bole/boletask";
    /**
     * Reports share results back to the server; it lives under the same person/bole prefix as
     * boletask.
     */
    String boleAddTask= URL+"/person/bole/share/boleAddTask";//向服务器提交分享状况
    String bolefistadd= URL+"/person/bole/fistadd";//是否第一次加入矩阵
    String bolegroomjob=URL+"/person/bole/groomjob";//拉伯人首页更新
    /**
     * superiorbole, recommendbole, lowerbole, mybole and invitaBole all extend the boleteam prefix
     * that orderlist also uses.
     */
    String superiorbole=URL+"/person/bole/boleteam/superiorbole";//上席伯乐
    /**
     * Credit content read from URLss, while credit above is built on URLs, so the two credit calls
     * can reach different hosts.
     */
    String understandcredit=URLss+"/bole/credit/get/understand-credit";//了解学分规框内容
    String recommendbole= URL+"/person/bole/boleteam/recommendbole";//推荐伯乐
    String lowerbole= URL+"/person/bole/boleteam/lowerbole";//下席伯乐
    String mybole= URL+"/person/bole/boleteam/mybole";//我自己的伯乐
    String invitaBole= URL+"/person/bole/boleteam/invitaBole";//邀请伯乐
    /**
     * Adds a nested modify segment below childbole under the boleteam prefix.
     */
    String childbole= URL+"/person/bole/boleteam/childbole/modify";//添加子位 修改伯乐界面信息
    String boleinfoupdate= URL+"/person/bole/update";//我的伯乐 修改伯乐界面信息图片上传
    String getbanner= URL+"/dicbasic/getbanner";//首页轮播图
    //-------------------------------------
        //【分享界面】
    String bolerecommendpushdetails= URL+"/person/bole/pushdetails";//推送
    /**
     * Uses the person/bole prefix like the other share-screen endpoints.
     */
    String isnothelp= URL+"/person/bole/isnothelp";//申请帮助
    String bolemandetails= URL+"/person/bole/mandetails";//挽留
    /**
     * Deletes a treasure box; boletreasurynum below uses the same path without the del suffix to
     * fetch one.
     */
    String treasurynumDel= URL+"/person/bole/treasurynum/del";//删除宝箱
    String boletreasurynum=URL+"/person/bole/treasurynum";//获取宝箱
        //【分享界面详情】
    String bolerecommenddetails= URL+"/person/bole/details";//获取推荐的详情, 初始化界面
    /**
     * Unlike bolerecommenddetails, this detail call sits under person/job/bole.
     */
    String details= URL+"/person/job/bole/details";//伯乐详情
    String bolerecommend= URL+"/person/bole/recommend";//推荐
    String bolehelp=URL+"/person/job/bole/help";//获取好友助力
    String bolehelpnum=URL+"/person/bole/helpnum";//获取助力数量
        //【分享注册助力界面】
    String fastadd= URL+"/bolefast/fast/add";//申请注册
    /**
     * helptrickget, details, news, people and receive all extend the bolefast helptrick prefix,
     * each with its own last segment.
     */
    String  helptrickget=URL+"/bolefast/helptrick/get";//注册助力单子
    String  helptrickdetails=URL+"/bolefast/helptrick/details";//注册助力单子详情
    String  helptricknews=URL+"/bolefast/helptrick/news";//注册助力获取消息界面
    String helptrickpeople =URL+"/bolefast/helptrick/people";//注册助力获取消息界面
    /**
     * Confirms registration and completes the helptrick group.
     */
    String helptrickreceive =URL+"/bolefast/helptrick/receive";//确定注册
//-------------------------------------------------------------------
               //钱包排名 && 学习界面
    String ordersum=URL+"/person/bole/boleteam/ordersum";
    /**
     * mainranking and rankinglikes use URL, while ranking on the following line uses URLss and a
     * hyphenated weekly-total path.
     */
    String mainranking =URL+"/person/job/bole/job/ranking";
    String rankinglikes =URL+"/person/job/bole/likes";
    String ranking =URLss+"/bole-ranking/week-total";

 //-------------------------------------------------------------------
        //【互动留言】
    //留言
    String newslistget=URL+"/job/basic/newslist/get";
    /**
     * Version 2 of newslistget, which differs only by the v2 suffix.
     */
    String newslistgetv2=URL+"/job/basic/newslist/get/v2";
    /**
     * jobcommentPut writes comments, while jobcommentGet and jobcommentGet2 read them, the second
     * through the v2 path.
     */
    String jobcommentPut =URL+"/job/basic/jobcomment/put";
    String jobcommentGet =URL+"/job/basic/jobcomment/get";
    String jobcommentGet2 =URL+"/job/basic/jobcomment/get/v2";
    //投诉
    String typeList=URLs+"/process/complaints/typeList";
    /**
     * Pairs with typeList on URLs under the complaints prefix to file a personal complaint.
     */
    String personal=URLs+"/process/complaints/personal";

    /**
     * Detail view for one child entry under the boleteam prefix.
     */
    String childboledetails=URL+"/person/bole/boleteam/childboledetails";
    /**
     * jobarriveput and jobstateUp update job progress under the person/job prefix.
     */
    String jobarriveput=URL+"/person/job/jobarrive/put";
    String jobstateUp=URL+"/person/job/jobstate/up";
    /**
     * Put and get pair for comments under person/bole.
     */
    String bolecommentput=URL+"/person/bole/comment/put";
    String bolecommentget=URL+"/person/bole/comment/get";
    /**
     * Only the v2 path of the commission call is defined here.
     */
    String bolecommissionget=URL+"/person/bole/commission/get/v2";
}
