package com.cc.lcfxy.app.entity.cc;

import com.cc.lcfxy.app.entity.VideoEntity;

/**
 * 收藏的视频，与教学视频（VideoEntity）是同一记录
 */
public class Video extends VideoEntity {}
