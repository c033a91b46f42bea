package com.cc.lcfxy.app.entity;

/**
 * 模拟舱数据
 */
public class MoniCang {}
