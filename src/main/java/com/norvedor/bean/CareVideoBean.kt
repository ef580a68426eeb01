package com.norvedor.bean

class CareVideoBean {
    var title: String? = null//标题
    var url: String? = null//视频地址
    /**
     * Nullable, so callers must handle null as well as the default 0.
     */
    var postion: Int? = 0//视频读取记录的位置
}
