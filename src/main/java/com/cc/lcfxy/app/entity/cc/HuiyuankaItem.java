/*
 * Pairs a card number with a money amount, both strings that are stored and returned unchecked,
 * and is Serializable for Java serialization.
 */
package com.cc.lcfxy.app.entity.cc;

import java.io.Serializable;

public class HuiyuankaItem implements Serializable{
    private String money;
    private String cardNo;
    
    public String getCardNo() {
        return cardNo;
    }
    public String getMoney() {
        return money;
    }
    
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    public void setMoney(String money) {
        this.money = money;
    }
}
