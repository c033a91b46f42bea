/*
 * Holds two per-user practice preferences as boxed Booleans, defaulting to auto-jump on and
 * expanded explanations off; setters accept null, which replaces the default and makes unboxing
 * the getter's result throw.
 */
package com.cc.lcfxy.app.entity;

public class UserSetting {
    
    private Boolean isAuotoJumpNext = true;  //是否在练习结束之后自动跳转到下一个科目
    
    private Boolean isExpandExplain = false; //在做题模式是否自动展开解析

    public Boolean getIsAuotoJumpNext() {
        return isAuotoJumpNext;
    }

    public void setIsAuotoJumpNext(Boolean isAuotoJumpNext) {
        this.isAuotoJumpNext = isAuotoJumpNext;
    }

    public Boolean getIsExpandExplain() {
        return isExpandExplain;
    }

    public void setIsExpandExplain(Boolean isExpandExplain) {
        this.isExpandExplain = isExpandExplain;
    }

}
