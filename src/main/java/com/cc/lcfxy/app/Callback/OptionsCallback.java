/*
 * Callback contract an OptionsLayout uses to report a selected option and a wrong option.
 */
package com.cc.lcfxy.app.Callback;

import com.cc.lcfxy.app.entity.Option;
import com.cc.lcfxy.app.view.OptionsLayout;

public interface OptionsCallback {

    public void onOptionSelect(OptionsLayout view, Option option);

    public void onWrong(OptionsLayout view, Option option);

}
