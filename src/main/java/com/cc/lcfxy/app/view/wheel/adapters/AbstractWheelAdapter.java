package com.cc.lcfxy.app.view.wheel.adapters;

/**
 * 滚轮适配器基类，子类提供条目数、条目View和空行View
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
}
