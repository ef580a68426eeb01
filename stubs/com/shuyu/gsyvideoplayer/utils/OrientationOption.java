// Stand-in for GSYVideoPlayer (a video renderer): the rotation options a player hands to OrientationUtils.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
