/*
 * Result of a version check: numbers default to -1 and strings to empty when a field is absent.
 */
package com.ralbedex.sportsscore.model

/**
 * 新版本号管理
 */
data class VersionInfo(
    val operatorID: Int = -1, // 运营商ID
    val operatorName: String = "", // 运营商名称
    val versionNumber: Int = -1,
    val versionSerial: Long = -1L,
    val os: String = "Android", // 手机平台
    val restrictVersionNumber: Long = -1L, // 限制版本号
    val downloadURL: String = "" // 下载地址
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these fields.
     */
    var failure: Int? = null // 检测失败默认返回值
    var errorInfo: ErrorInfo? = null
}
