package com.cc.lcfxy.app.entity;

import java.io.Serializable;

/**
 * 快递地址
 */
public class SendAddress implements Serializable {}
