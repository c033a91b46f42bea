/*
 * Receives a question's outcome: one method for right answers, one for wrong.
 */
package com.cc.lcfxy.app.Callback;

import com.cc.lcfxy.app.entity.Question;

public interface QuestionResultCallback {

    public void onRight(Question question);
    public void onWrong(Question question);
}
