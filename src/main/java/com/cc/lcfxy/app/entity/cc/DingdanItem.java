/*
 * Holds an order number, an int status, and the update date and money as text. Status reads 0 when
 * unset, and because the date and the amount are strings, no parsing or arithmetic happens here.
 */
package com.cc.lcfxy.app.entity.cc;

public class DingdanItem {
    private String orderNo;
    private int status;
    private String updateDate;
    private String money;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getMoney() {
        return money;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
