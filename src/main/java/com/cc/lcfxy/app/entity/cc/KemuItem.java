package com.cc.lcfxy.app.entity.cc;

/**
 * 科目分类，与字典值（DictValue）是同一记录
 */
public class KemuItem extends DictValue {}
