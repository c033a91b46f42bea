/*
 * Wraps one string, kahao, with a plain getter and setter; Serializable.
 */
package com.cc.lcfxy.app.entity.cc;

import java.io.Serializable;

public class Kahao implements Serializable{
    private String kahao;

    public String getKahao() {
        return kahao;
    }

    public void setKahao(String kahao) {
        this.kahao = kahao;
    }
    
}
