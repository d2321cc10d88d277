/*
 * Holds one bet record and the details of the play behind it as plain serializable data, with no
 * logic beyond getters and setters. BetResult carries the record-level values and owns a nested
 * PlayNumReqBean that carries the per-play values. Both classes implement Serializable, so a whole
 * BetResult, including its nested bean, can be written out as one object graph.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class BetResult implements Serializable {

    private int awardStatus;                            //派奖状态
    private double betAmount;                           //投注总金额
    private long createTime;                             //投注时间
    private String expect;
    private String lotteryName;
    private String nickName;
    private int payMethd;
    /**
     * Nested play details; null until set, and when present it is serialized along with this
     * object, which is why PlayNumReqBean also implements Serializable.
     */
    private PlayNumReqBean playNumReq;
    private double realProfitAmount;                    //获得奖金
    /**
     * Declared only as List, so serializing this object succeeds only if the list implementation
     * actually stored here is itself serializable.
     */
    private List<Integer> resultList;                   //冠军至第十名开奖结果
    private String tgcpNumbers;                         //投注号码
    private int times;                                  //投注倍数
    private long uid;
    /**
     * Boxed Long, unlike createTime, so it can be null and stays null until set; unboxing the
     * result of getUpdateTime into a long while it is unset throws NullPointerException.
     */
    private Long updateTime;
    private String winningNumbers;                      //开出名次



    public int getAwardStatus() {
        return awardStatus;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExpect() {
        return expect;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPayMethd() {
        return payMethd;
    }

    public PlayNumReqBean getPlayNumReq() {
        return playNumReq;
    }

    public double getRealProfitAmount() {
        return realProfitAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * object's results.
     */
    public List<Integer> getResultList() {
        return resultList;
    }

    public String getTgcpNumbers() {
        return tgcpNumbers;
    }

    public int getTimes() {
        return times;
    }

    public long getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getWinningNumbers() {
        return winningNumbers;
    }

    public void setAwardStatus(int awardStatus) {
        this.awardStatus = awardStatus;
    }

    /**
     * The parameter is an int that Java widens into the double field, so a value of 25 is stored
     * as 25.0 and this setter cannot store fractional amounts.
     */
    public void setBetAmount(int betAmount) {
        this.betAmount = betAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayMethd(int payMethd) {
        this.payMethd = payMethd;
    }

    public void setPlayNumReq(PlayNumReqBean playNumReq) {
        this.playNumReq = playNumReq;
    }

    public void setRealProfitAmount(double realProfitAmount) {
        this.realProfitAmount = realProfitAmount;
    }

    public void setResultList(List<Integer> resultList) {
        this.resultList = resultList;
    }

    public void setTgcpNumbers(String tgcpNumbers) {
        this.tgcpNumbers = tgcpNumbers;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWinningNumbers(String winningNumbers) {
        this.winningNumbers = winningNumbers;
    }



    /**
     * Static nested class, so it can be created and serialized without an enclosing BetResult
     * instance.
     */
    public static class PlayNumReqBean implements Serializable{

        private double awardMount;  //中奖奖金
        private String expect;
        /**
         * Typed as Object, so callers must check the runtime type before using it, and it must
         * hold a serializable value for serialization to succeed.
         */
        private Object id;
        private long liveId;    //直播间id
        private String lotteryName;
        private double money;                       //投注单注金额
        private int notes;                          //注数
        private String num;                         //投注号码
        private double realProfitAmount;            //盈利金额
        private int rebate;                         //返点
        private String type;                        //投注号码玩法TIPS
        private String type_text;                   //投注号码编码拼接字符串
        private String type_textShow;




        public double getAwardMount() {
            return awardMount;
        }

        public String getExpect() {
            return expect;
        }

        public Object getId() {
            return id;
        }

        public long getLiveId() {
            return liveId;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public double getMoney() {
            return money;
        }

        public int getNotes() {
            return notes;
        }

        public String getNum() {
            return num;
        }

        public double getRealProfitAmount() {
            return realProfitAmount;
        }

        public int getRebate() {
            return rebate;
        }

        public String getType() {
            return type;
        }

        public String getType_text() {
            return type_text;
        }

        public String getType_textShow() {
            return type_textShow;
        }

        public void setAwardMount(double awardMount) {
            this.awardMount = awardMount;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        public void setId(Object id) {
            this.id = id;
        }

        /**
         * Takes an int that is widened into the long field, so this setter cannot store an id
         * beyond the int range even though the field can hold one.
         */
        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
        }

        /**
         * The int parameter is widened into the double field, so a value of 2 is stored as 2.0 and
         * fractional amounts cannot be set here.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setNotes(int notes) {
            this.notes = notes;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * The int parameter is widened into the double field, so only whole profit values can be
         * stored through this setter.
         */
        public void setRealProfitAmount(int realProfitAmount) {
            this.realProfitAmount = realProfitAmount;
        }

        public void setRebate(int rebate) {
            this.rebate = rebate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_text(String type_text) {
            this.type_text = type_text;
        }

        public void setType_textShow(String type_textShow) {
            this.type_textShow = type_textShow;
        }
    }
}
